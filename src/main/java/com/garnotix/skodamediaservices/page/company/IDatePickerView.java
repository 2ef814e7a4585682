/*
 * Callbacks the presenter uses to drive the date picker screen: progress, load result, picker
 * data, the no-data state and opening one article.
 */
package com.garnotix.skodamediaservices.page.company;

import com.garnotix.skodamediaservices.Constants;
import com.garnotix.skodamediaservices.domain.dto.IArticleDto;

import java.util.List;
import java.util.Map;

public interface IDatePickerView {
    void showProgress();

    void stopProgress();

    void openArticle(IArticleDto article);

    void loadedFinish(boolean isSuccessfully);

    void showDatePicker(Constants.DatePickerType datePickerType, Map<String, List<String>> data);

    void showNoData();
}
