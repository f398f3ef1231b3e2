/*
 * Interface with two parameterless void callbacks, okDialog and cancelDialog, which every
 * implementer must provide.
 */
package com.valtetro.studio.ilauncher.util;

public interface DialogAppCallback {


    void okDialog();

    void cancelDialog();
}
