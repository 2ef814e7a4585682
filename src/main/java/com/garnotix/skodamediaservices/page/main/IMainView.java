package com.garnotix.skodamediaservices.page.main;

import com.garnotix.skodamediaservices.domain.dto.CategoryDto;

import java.util.Map;

/**
 * Implemented by the main screen and fed by MainPresenter's SHOW_CATEGORIES restartable.
 */
public interface IMainView {

    /**
     * Fills the press-release submenu, one entry per category.
     */
    void showCategories(Map<String, CategoryDto> categories);
}
