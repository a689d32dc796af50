// Stand-in for Realm Java's io.realm.annotations.Required (a field that may not be null).
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface Required {
}
