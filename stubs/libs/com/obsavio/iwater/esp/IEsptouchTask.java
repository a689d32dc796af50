// Stand-in for IEsptouchTask of Espressif's EsptouchForAndroid smart-config library (see EsptouchTask).
package com.obsavio.iwater.esp;

import java.util.List;

public interface IEsptouchTask {
    List<IEsptouchResult> executeForResults(int expectTaskResultCount);

    void interrupt();
}
