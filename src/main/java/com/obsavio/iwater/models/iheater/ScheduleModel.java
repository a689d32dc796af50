/*
 * Describes one heater schedule entry: a record id, a repeat type, start and end times in minutes,
 * an expected temperature and a separate time value. It passes between Android components as a
 * Parcel of one long, four ints and one long, written and read in that same order.
 */
package com.obsavio.iwater.models.iheater;

import android.os.Parcel;
import android.os.Parcelable;

public class ScheduleModel implements Parcelable {

    private long id;//主键ID
    private int repeat_type; // 周期类型
    private int start_time_m; // 开始时间 分钟
    private int end_time_m;// 结束时间 分钟

    private int expected_temp;// 期望温度

    /** 设置闹钟时间 **/
    private long time;

    public ScheduleModel(){
    }

    /**
     * The int id is widened to long. time is not a parameter and stays 0 until setTime is called.
     */
    public ScheduleModel(int id, int repeat_type, int start_time_m, int end_time_m, int expected_temp) {
        this.id = id;
        this.repeat_type = repeat_type;
        this.start_time_m = start_time_m;
        this.end_time_m = end_time_m;
        this.expected_temp = expected_temp;
    }

    public int getRepeat_type() {
        return repeat_type;
    }

    public void setRepeat_type(int repeat_type) {
        this.repeat_type = repeat_type;
    }

    public int getStart_time_m() {
        return start_time_m;
    }

    public void setStart_time_m(int start_time_m) {
        this.start_time_m = start_time_m;
    }

    public int getEnd_time_m() {
        return end_time_m;
    }

    public void setEnd_time_m(int end_time_m) {
        this.end_time_m = end_time_m;
    }

    public int getExpected_temp() {
        return expected_temp;
    }

    public void setExpected_temp(int expected_temp) {
        this.expected_temp = expected_temp;
    }


    public long getId() {
        return id;
    }

    /**
     * setId takes a long even though the convenience constructor accepts only an int.
     */
    public void setId(long id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Must read exactly the order writeToParcel writes: id, repeat_type, start_time_m, end_time_m,
     * expected_temp, time.
     */
    protected ScheduleModel(Parcel in) {
        id = in.readLong();
        repeat_type = in.readInt();
        start_time_m = in.readInt();
        end_time_m = in.readInt();
        expected_temp = in.readInt();
        time = in.readLong();
    }

    /**
     * Android calls this to rebuild instances from a parcel through the protected constructor.
     */
    public static final Creator<ScheduleModel> CREATOR = new Creator<ScheduleModel>() {
        @Override
        public ScheduleModel createFromParcel(Parcel in) {
            return new ScheduleModel(in);
        }

        @Override
        public ScheduleModel[] newArray(int size) {
            return new ScheduleModel[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are packed, so this returns zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(repeat_type);
        dest.writeInt(start_time_m);
        dest.writeInt(end_time_m);
        dest.writeInt(expected_temp);
        dest.writeLong(time);
    }
}
