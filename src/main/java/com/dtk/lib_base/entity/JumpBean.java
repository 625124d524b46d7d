package com.dtk.lib_base.entity;

import java.io.Serializable;

/**
 * Where a tap leads: a screen type and its value (an address, a goods id, ...).
 */
public class JumpBean implements Serializable {

    /**
     * jump_type picks the screen and decides how jump_value is read.
     */
    private int jump_type;

    private String jump_value;

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }
}
