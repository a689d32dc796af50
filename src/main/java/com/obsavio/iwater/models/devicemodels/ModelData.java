package com.obsavio.iwater.models.devicemodels;

import java.util.List;

/**
 * A purifier model offered by the server, with its filters.
 */
public class ModelData {
    private String model;
    private List<ResFilter> lstFilters;

    public String getModel() {
        return model;
    }

    public List<ResFilter> getLstFilters() {
        return lstFilters;
    }
}
