package com.dtk.lib_base.entity;

/**
 * The proxy's share switch.
 */
public class ProxySysSwitchBean {
}
