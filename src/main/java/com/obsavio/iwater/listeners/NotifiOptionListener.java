/*
 * Callback handing over the notification model chosen for deletion.
 */
package com.obsavio.iwater.listeners;

import com.obsavio.iwater.models.NotiDetailModel;

public interface NotifiOptionListener {
    void onDelete(NotiDetailModel model);
}
