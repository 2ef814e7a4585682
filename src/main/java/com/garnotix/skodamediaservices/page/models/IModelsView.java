/*
 * Contract by which the models screen opens the detail for one chosen model.
 */
package com.garnotix.skodamediaservices.page.models;

import com.garnotix.skodamediaservices.domain.dto.ModelChildDto;

public interface IModelsView {

    void openModelDetail(ModelChildDto model);
}
