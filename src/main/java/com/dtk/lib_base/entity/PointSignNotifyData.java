package com.dtk.lib_base.entity;

/**
 * The sign-in reminder's data.
 */
public class PointSignNotifyData {
}
