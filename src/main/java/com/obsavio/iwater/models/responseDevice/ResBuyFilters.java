/*
 * Device response whose data payload is typed as ResBuyFiltersData through ResBaseDevice.
 */
package com.obsavio.iwater.models.responseDevice;

public class ResBuyFilters extends ResBaseDevice<ResBuyFiltersData> {
}
