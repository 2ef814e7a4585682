package com.garnotix.skodamediaservices.page.settings;

/**
 * Settings view interface
 */

public interface ISettingsView {


}
