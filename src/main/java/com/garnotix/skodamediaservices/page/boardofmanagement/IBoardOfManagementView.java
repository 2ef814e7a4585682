/*
 * Callbacks the presenter drives on the board-of-management screen.
 */
package com.garnotix.skodamediaservices.page.boardofmanagement;

import android.support.annotation.StringRes;

import com.garnotix.skodamediaservices.domain.dto.BoardOfManagementDto;

public interface IBoardOfManagementView {
    void showToast(@StringRes int stringResource);

    void setRefreshing(boolean refreshing);

    /**
     * The presenter passes true whenever the list to show is empty or null, not only on errors.
     */
    void stopRefreshing(boolean isErrorHappened);

    void redirectToDetail(BoardOfManagementDto individualDto);
}
