/*
 * Persists a paired device in Realm and passes it between screens as a Parcelable. It carries
 * connection details, a user-given name and display state. The device kind is worked out from the
 * name by substring matching against localized identifier strings. That kind then picks the
 * display label, error text, icon, dashboard fragment and detail activity. A counter of unanswered
 * requests decides when the device counts as disconnected. Parcel reading and writing must keep
 * the same field order.
 */
package com.obsavio.iwater.models;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.obsavio.iwater.R;
import com.obsavio.iwater.activities.freezer.IFreezerActivity;
import com.obsavio.iwater.activities.iheater.IHeaterActivity;
import com.obsavio.iwater.activities.iwater.IWaterActivity;
import com.obsavio.iwater.app.KIOTApplication;
import com.obsavio.iwater.base.screen.TBaseFragment;
import com.obsavio.iwater.fragments.freezer.DashboardIFreezerFragment;
import com.obsavio.iwater.fragments.iwater.DashboardIWaterFragment;
import com.obsavio.iwater.fragments.offline.iheater.DashboardIHeaterOfflineFragment;
import com.obsavio.iwater.models.ifreezer.Freezer;
import com.obsavio.iwater.utils.CommonUtils;
import com.obsavio.iwater.utils.JsonUtils;
import com.obsavio.iwater.utils.KangarooUtils;
import com.obsavio.iwater.utils.LanguageUtil;
import com.obsavio.iwater.utils.log.TLog;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class DeviceModel extends RealmObject implements Parcelable {

    /**
     * The counter must exceed this value, so with 3 a device reads as disconnected only after the
     * fourth unanswered request; the field is static and not final, so changing it affects every
     * instance.
     */
    public static int TOTAL_NOT_ANSWER_IS_DISCONNECT = 3;

    /**
     * Rebuilds a device through the protected Parcel constructor, which reads fields in the order
     * writeToParcel wrote them.
     */
    public static final Parcelable.Creator<DeviceModel> CREATOR = new Parcelable.Creator<DeviceModel>() {
        @Override
        public DeviceModel createFromParcel(Parcel source) {
            return new DeviceModel(source);
        }

        @Override
        public DeviceModel[] newArray(int size) {
            return new DeviceModel[size];
        }
    };

    private String ipAddress;
    /**
     * Reset by setConnecting and raised by increaseTotalNotAnswer; it is not written to the
     * Parcel, so a copy passed through an Intent starts at 0.
     */
    private int totalNotAnswer;
    private String name;
    private String customName;
    private String token;
    private String userName;
    private String id;
    private String model;
    private boolean added;
    /**
     * Realm's primary key; Required forbids null, so it must be set before the object is stored.
     */
    @PrimaryKey
    @Required
    private String idRealm;
    private boolean showEditAndDelete;
    private String color;
    private String pass;
    /**
     * Zero-based position, shown one-based by getNameTitle.
     */
    private int indexInList;
    /**
     * Not parceled, so it is false on any copy rebuilt from a Parcel.
     */
    private boolean ignoreAdd;
    private int numberFilter;

    public enum TypeDevice {
        DEFAULT,
        WATER_PURIFIER,
        WATER_HEATER,
        FREEZER;
    }

    /**
     * Gives ipAddress and color non-null starting values, which matters because
     * resColorStatusBackground switches on color.
     */
    public DeviceModel() {
        this.ipAddress = "";
        this.totalNotAnswer = 0;
        this.ignoreAdd = false;
        this.color = "";
    }

    /**
     * The starting values are overwritten by what the Parcel holds, which can be null;
     * totalNotAnswer and ignoreAdd are not in the Parcel and keep their defaults.
     */
    protected DeviceModel(Parcel in) {
        this.ipAddress = "";
        this.totalNotAnswer = 0;
        this.ignoreAdd = false;
        this.color = "";
        this.ipAddress = in.readString();
        this.name = in.readString();
        this.customName = in.readString();
        this.token = in.readString();
        this.model = in.readString();
        this.userName = in.readString();
        this.id = in.readString();
        this.idRealm = in.readString();
        this.showEditAndDelete = in.readByte() != 0;
        this.color = in.readString();
        this.numberFilter = in.readInt();
        this.pass = in.readString();
        this.added = in.readByte() != 0;
        this.indexInList = in.readInt();
    }

    /**
     * The identifiers are tested in a fixed order and the first match wins, so a name containing
     * both the water and heater identifiers counts as WATER_PURIFIER; a null or empty name gives
     * DEFAULT.
     */
    public TypeDevice getTypeDevice() {
        if (name != null && !name.isEmpty()) {
            if (name.contains(KIOTApplication.getAppContext().getString(R.string.id_water))) {
                return TypeDevice.WATER_PURIFIER;
            } else if (name.contains(KIOTApplication.getAppContext().getString(R.string.id_heater))) {
                return TypeDevice.WATER_HEATER;
            } else if (name.contains(KIOTApplication.getAppContext().getString(R.string.id_ifreezer))) {
                return TypeDevice.FREEZER;
            }
        }
        return TypeDevice.DEFAULT;
    }


    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * When customName still equals name, the user has not renamed the device, so a localized
     * product label replaces it; DEFAULT devices and renamed devices return customName as is.
     */
    public String getCustomNameShow(Context context) {
        if (!TextUtils.isEmpty(name) && name.equals(customName)) {
            switch (getTypeDevice()) {
                case DEFAULT:
                    return customName;
                case WATER_PURIFIER:
                    return LanguageUtil.currentResources(context).getString(R.string.str_iwater);
                case WATER_HEATER:
                    return LanguageUtil.currentResources(context).getString(R.string.str_iheater);
                case FREEZER:
                    return LanguageUtil.currentResources(context).getString(R.string.str_freezer);
            }
        }
        return customName;
    }

    /**
     * For example, index 0 with display name "Kitchen" gives "1.Kitchen".
     */
    public String getNameTitle(Context context) {
        return (getIndexInList() + 1) + "." + getCustomNameShow(context);
    }

    /**
     * Each kind has its own error lookup; the freezer one takes the code as a String; DEFAULT, and
     * any other value through the default label, gives an empty string.
     */
    public String getErr(Context context, int errorCode) {
        switch (getTypeDevice()) {
            default:
            case DEFAULT:
                return "";
            case WATER_PURIFIER:
                return KangarooUtils.getErrorIWater(context, errorCode);
            case WATER_HEATER:
                return KangarooUtils.getErrIHeater(context, errorCode);
            case FREEZER:
                return Freezer.getError(context, String.valueOf(errorCode));
        }
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


    public void setConnecting() {
        this.totalNotAnswer = 0;
    }

    public void increaseTotalNotAnswer() {
        this.totalNotAnswer += 1;
    }

    /**
     * Logs the counter on every call; returns true only when the counter is above
     * TOTAL_NOT_ANSWER_IS_DISCONNECT, not when it is equal.
     */
    public boolean isDisconnect() {
        TLog.d("totalNotAnswer: " + totalNotAnswer);
        if (totalNotAnswer > TOTAL_NOT_ANSWER_IS_DISCONNECT) {
            return true;
        }
        return false;
    }

    public boolean isIgnoreAdd() {
        return ignoreAdd;
    }

    public void setIgnoreAdd(boolean ignoreAdd) {
        this.ignoreAdd = ignoreAdd;
    }

    /**
     * When id is empty but a token exists, the first eight characters of the token stand in for
     * the id; for example, token "abcd1234efgh" gives "abcd1234". The token must then be at least
     * eight characters long, or substring throws.
     */
    public String getId() {
        if (CommonUtils.isStringEmpty(id) && !CommonUtils.isStringEmpty(getToken())) {
            return getToken().substring(0, 8);
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdRealm() {
        return idRealm;
    }

    public void setIdRealm(String idRealm) {
        this.idRealm = idRealm;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getNumberFilter() {
        return numberFilter;
    }

    public void setNumberFilter(int numberFilter) {
        this.numberFilter = numberFilter;
    }

    public boolean isShowEditAndDelete() {
        return showEditAndDelete;
    }

    public void setShowEditAndDelete(boolean showEditAndDelete) {
        this.showEditAndDelete = showEditAndDelete;
    }

    public int getIndexInList() {
        return indexInList;
    }

    public void setIndexInList(int indexInList) {
        this.indexInList = indexInList;
    }

    /**
     * Maps the stored color name to a background drawable; any other value, including the empty
     * default, gets the bordered main-color background; color must not be null here, since a
     * String switch on null throws.
     */
    public int resColorStatusBackground() {
        switch (color) {
            case "BLUE":
                return R.drawable.bg_rectang_blue;

            case "YELLOW":
                return R.drawable.bg_rectang_yellow;

            case "RED":
                return R.drawable.bg_rectang_red;

            default:
                return R.drawable.bg_rectang_boder_maincolor;
        }
    }

    /**
     * No color means a plain background, so text is dark; any color means a filled background, so
     * text is white.
     */
    public int resIdColorStatusIndex() {
        if (TextUtils.isEmpty(color)) {
            return R.color.black_87;
        } else {
            return R.color.white;
        }
    }

    /**
     * Returns null for DEFAULT devices, so callers must check for null before showing the
     * fragment; the heater uses its offline dashboard.
     */
    public TBaseFragment getControlFragment() {
        switch (getTypeDevice()) {
            case WATER_PURIFIER:
                return DashboardIWaterFragment.newInstance(this);

            case WATER_HEATER:
                return DashboardIHeaterOfflineFragment.newInstance(this);

            case FREEZER:
                return DashboardIFreezerFragment.newInstance(this);

            default:
                break;

        }

        return null;
    }

    /**
     * Logs this model as JSON, then opens the activity for its kind; a DEFAULT device opens
     * nothing.
     */
    public void startDetailActivity(Context context) {
        TLog.d("DeviceModel list :" + JsonUtils.ObjectToJson(this));
        switch (getTypeDevice()) {
            case WATER_PURIFIER:
                IWaterActivity.start(context, this);
                break;

            case WATER_HEATER:
                IHeaterActivity.start(context, this);
                break;

            case FREEZER:
                IFreezerActivity.start(context, this);
                break;

            default:
                break;

        }
    }

    /**
     * Same mapping as startDetailActivity, but the caller launches the Intent; the device goes in
     * as a Parcelable under "device", and DEFAULT gives null.
     */
    public Intent getDetailIntent(Context context) {
        Intent i = null;
        switch (getTypeDevice()) {
            case WATER_PURIFIER:
                i = new Intent(context, IWaterActivity.class);
                break;

            case WATER_HEATER:
                i = new Intent(context, IHeaterActivity.class);
                break;

            case FREEZER:
                i = new Intent(context, IFreezerActivity.class);
                break;

            default:
                break;

        }

        if (i != null) {
            i.putExtra("device", this);
        }

        return i;
    }

    /**
     * 0 means no icon for DEFAULT devices.
     */
    public int resIdIcon() {
        switch (getTypeDevice()) {
            case WATER_PURIFIER:
                return R.drawable.ic_iwater;
            case WATER_HEATER:
                return R.drawable.ic_wate_heater;
            case FREEZER:
                return R.drawable.ic_ifreezer;
            default:
                return 0;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match the Parcel constructor exactly; booleans travel as a byte of 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ipAddress);
        dest.writeString(this.name);
        dest.writeString(this.customName);
        dest.writeString(this.token);
        dest.writeString(this.model);
        dest.writeString(this.userName);
        dest.writeString(this.id);
        dest.writeString(this.idRealm);
        dest.writeByte(this.showEditAndDelete ? (byte) 1 : (byte) 0);
        dest.writeString(this.color);
        dest.writeInt(this.numberFilter);
        dest.writeString(this.pass);
        dest.writeByte(this.added ? (byte) 1 : (byte) 0);
        dest.writeInt(this.indexInList);
    }
}
