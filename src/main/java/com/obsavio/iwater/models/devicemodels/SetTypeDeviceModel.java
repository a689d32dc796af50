package com.obsavio.iwater.models.devicemodels;

import com.obsavio.iwater.models.ResConfigDevice;

/**
 * The device's answer to a model change: the same RSPC answer as any configuration command.
 */
public class SetTypeDeviceModel extends ResConfigDevice {
}
