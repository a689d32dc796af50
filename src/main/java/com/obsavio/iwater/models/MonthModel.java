package com.obsavio.iwater.models;

import android.content.Context;

import java.util.HashMap;

/**
 * Raw HashMap subclass; the type parameters named Integer and String shadow the java.lang types,
 * and the Context argument is unused.
 */
public class MonthModel<Integer, String> extends HashMap {
    public MonthModel(Context context) {
        super();
    }
}
