/*
 * Holds one filter stage of a device: a filter number, a name, a string resource id for its
 * function, and two Double readings from which getPercent derives the share still left.
 * getResChangeFilter picks its resource from noFilter alone. setTotalFilter returns this so it can
 * be chained, while the other setters return nothing.
 */
package com.obsavio.iwater.models.devicemodels;

import com.obsavio.iwater.R;

public class Filter {
    private String name;
    private Double totalFilter, capacity;
    private int resChangeFilter;
    private int resFunction;
    private int noFilter;


    public Filter(){}

    public Filter(int noFilter, String name, int resFunction) {
        this.noFilter = noFilter;
        this.name = name;
        this.resFunction = resFunction;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getTotalFilter() {
        return totalFilter;
    }

    public Filter setTotalFilter(Double totalFilter) {
        this.totalFilter = totalFilter;
        return this;
    }

    public Double getCapacity() {
        return capacity;
    }

    public void setCapacity(Double capacity) {
        this.capacity = capacity;
    }

    public void setResChangeFilter(int resChangeFilter) {
        this.resChangeFilter = resChangeFilter;
    }

    public int getNoFilter() {
        return noFilter;
    }

    public void setNoFilter(int noFilter) {
        this.noFilter = noFilter;
    }

    public int getResChangeFilter() {

        // The stored resChangeFilter value is not read here: filter number 0 gives
        // history_ro_onoff, and any other number gives history_filter_onoff.
        return noFilter==0?R.string.history_ro_onoff:R.string.history_filter_onoff;
    }

    public int getResFunction() {
        return resFunction;
    }

    public void setResFunction(int resFunction) {
        this.resFunction = resFunction;
    }

    public Double getPercent() {

        // If either reading is missing, the filter reports 100 percent.
        if(capacity == null || totalFilter == null) return 100.00;


        // Remaining share of capacity, for example capacity 1000 and totalFilter 250 give
        // (1000-250)*100/1000 = 75.0.
        Double per =  (capacity - totalFilter)*100/capacity;

        // Use beyond capacity clamps to 0. Any other value is rounded up to two decimals, so
        // 33.3333 becomes ceil(3333.33)/100 = 33.34.
        if(per <0) return 0.00;


        else return Math.ceil(per*100)/100;


    }
}
