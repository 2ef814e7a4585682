/*
 * A Robolectric test of the read-later flow. It opens the first home article, taps Read later and
 * runs the queued ReadLaterService by hand. It then checks that press release 123 in Realm holds a
 * saved body pointing at local image files. Finally it removes the article from the read-later
 * page through the long-press dialog, runs the service again, and checks that the saved images are
 * gone from Realm and from disk.
 */
package com.garnotix.skodamediaservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnotix.skodamediaservices.domain.dto.IArticleDto;
import com.garnotix.skodamediaservices.domain.dto.PressReleaseDto;
import com.garnotix.skodamediaservices.page.articleDetail.ArticleDetailFragment;
import com.garnotix.skodamediaservices.page.main.MainActivity;
import com.garnotix.skodamediaservices.page.readLater.ReadLaterFragment;
import com.garnotix.skodamediaservices.service.ReadLaterService;

import io.realm.Realm;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ReadLaterTest extends AppTest {

    private static IArticleDto stored(long id) {
        // Each call queries the store afresh, so the waits below see whatever the service has
        // written since.
        return Realm.getDefaultInstance().where(PressReleaseDto.class).equalTo("id", id).findFirst();
    }

    private static void runService() {
        // Robolectric records started services without running them. This takes the next recorded
        // intent, checks that it targets ReadLaterService, and runs the service with it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ReadLaterService.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(ReadLaterService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void readLaterSavesBodyWithLocalImagesAndRemovesIt() {
        MainActivity main = openMain();
        RecyclerView home = (RecyclerView) main.findViewById(android.R.id.list);
        waitFor(() -> home.getAdapter().getItemCount() == 20);
        waitFor(() -> home.findViewHolderForAdapterPosition(0) != null);
        // The checks below assume the first home item is press release 123.
        tap(home.findViewHolderForAdapterPosition(0).itemView);
        waitFor(() -> page(main) instanceof ArticleDetailFragment);
        TextView button = (TextView) page(main).getView().findViewById(R.id.btn_read_later_top);
        waitFor(() -> "Read later".contentEquals(button.getText()));

        tap(button);
        // The label changes at once, before the service has saved anything.
        assertEquals("Delete", button.getText().toString());
        runService();
        waitFor(() -> stored(123).isReadLater() && stored(123).getSavedBody() != null
                && stored(123).getSavedBody().contains("file://"));
        String saved = stored(123).getSavedBody();
        assertTrue(!saved.contains("srcset"));
        File image = new File(stored(123).getHtmlSavedImages().get(0).getLocalAddress());
        assertTrue(image.exists());

        tap(main.findViewById(R.id.txt_read_later));
        waitFor(() -> page(main) instanceof ReadLaterFragment);
        RecyclerView list = (RecyclerView) page(main).getView().findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);

        runService();
        waitFor(() -> !stored(123).isReadLater() && stored(123).getHtmlSavedImages().isEmpty());
        // Removal queues a second service run, which clears the flag and the image list and
        // deletes the file.
        assertTrue(!image.exists());
    }
}
