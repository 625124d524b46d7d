package com.dtk.lib_base.entity;

/**
 * EventBus event: the logged-in user changed.
 */
public class LoginPoster {
}
