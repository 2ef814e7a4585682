/*
 * Callbacks the presenter uses to push the manager record, and later its loaded gallery images,
 * into the view.
 */
package com.garnotix.skodamediaservices.page.boardofmanagementdetail;

import com.garnotix.skodamediaservices.domain.dto.BoardOfManagementDto;
import com.garnotix.skodamediaservices.domain.dto.ImageDto;

import java.util.List;

public interface IBoardOfManagementDetailView {
    void showManager(final BoardOfManagementDto manager);
    void bindGalleryItems(List<ImageDto> images);
}
