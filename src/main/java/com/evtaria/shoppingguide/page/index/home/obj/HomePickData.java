package com.evtaria.shoppingguide.page.index.home.obj;

import com.google.gson.JsonElement;

/**
 * A module of the picked page: its style (2, 3 or 4, the jigsaw views), its title and its data,
 * which the module's view reads as MTopBannerData.
 */
public class HomePickData {

    private int module_type;

    private String module_title;

    /**
     * Kept as raw JSON. DetailsStillsAdapter parses its text again as MTopBannerData.
     */
    private JsonElement module_data;

    public int getModuleType() {
        return module_type;
    }

    public String getModuleTitle() {
        return module_title;
    }

    /**
     * Null when the module has no data. Gson then yields null, which readers treat as empty.
     */
    public String getModuleDataJsonStr() {
        return module_data == null ? null : module_data.toString();
    }
}
