/*
 * Device status record holding an id, a type, an abbreviated name and three status strings. The
 * abbreviated name decides both the device category and which status string counts as the colour
 * status. Both checks test the same markers in the same order: heater, then water, then freezer.
 */
package com.obsavio.iwater.models.responseDevice;

import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.utils.KangarooUtils;

public class ResCheckStatusDevice {
    private String id;
    private String type;
    private String abbrName;
    private String WQ;
    private String FQ;
    private String dsts;

    public DeviceModel.TypeDevice getTypeDevice() {
        // Substrings are tested in a fixed order, so a name containing both the heater and water
        // markers counts as a heater. A null abbrName throws, and a name with no marker gives
        // DEFAULT.
        if (abbrName.contains(KangarooUtils.IHEATER)) {
            return DeviceModel.TypeDevice.WATER_HEATER;
        } else if (abbrName.contains(KangarooUtils.IWATER)) {
            return DeviceModel.TypeDevice.WATER_PURIFIER;
        } else if (abbrName.contains(KangarooUtils.IFREEZER)) {
            return DeviceModel.TypeDevice.FREEZER;
        }
        return DeviceModel.TypeDevice.DEFAULT;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAbbrName() {
        return abbrName;
    }

    public void setAbbrName(String abbrName) {
        this.abbrName = abbrName;
    }

    public String getWQ() {
        return WQ;
    }

    public void setWQ(String WQ) {
        this.WQ = WQ;
    }

    public String getFQ() {
        return FQ;
    }

    public void setFQ(String FQ) {
        this.FQ = FQ;
    }

    public String getDsts() {
        return dsts;
    }

    public void setDsts(String dsts) {
        this.dsts = dsts;
    }

    public String getColorStatus() {
        // Returns dsts for heaters, WQ for water devices and FQ for freezers. It uses the same
        // order as getTypeDevice, so the two always agree. A name with no marker gives an empty
        // string.
        if (abbrName.contains(KangarooUtils.IHEATER)) {
            return dsts;
        } else if (abbrName.contains(KangarooUtils.IWATER)) {
            return WQ;
        } else if (abbrName.contains(KangarooUtils.IFREEZER)) {
            return FQ;
        }
        return "";
    }
}
