/*
 * Checks the storage rules of ArticlesDao and ModelDao against the default Realm. Articles are
 * filtered by category, paged newest first, and looked up by id, and a re-sync keeps the
 * read-later flag and saved body. For models, the DAO reports which listed ids are new or have a
 * changed timestamp, and drops stored ones the listing leaves out.
 */
package com.garnotix.skodamediaservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garnotix.skodamediaservices.db.dao.ArticlesDao;
import com.garnotix.skodamediaservices.db.dao.ModelDao;
import com.garnotix.skodamediaservices.domain.dto.IArticleDto;
import com.garnotix.skodamediaservices.domain.dto.ModelDto;
import com.garnotix.skodamediaservices.domain.dto.PressReleaseDto;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DaoRulesTest extends AppTest {

    /**
     * Builds a detached PressReleaseDto whose categories are a comma-terminated id list such as
     * "12,7,".
     */
    private static PressReleaseDto article(long id, String categories, long date) {
        PressReleaseDto article = new PressReleaseDto();
        article.setId(id);
        article.setCategoriesString(categories);
        article.setDateOfPublication(date);
        return article;
    }

    private static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    @Test
    public void storedArticlesArePagedNewestFirstByWholeCategoryIdAndKeepReadLater() {
        ArticlesDao dao = new ArticlesDao(app(), Realm.getDefaultInstance());
        Map<String, PressReleaseDto> articles = new LinkedHashMap<>();
        // Ids 12, 7, 1 and 17 are chosen so a filter on 7 must not match 17, and a filter on 12
        // must not match 1.
        articles.put("1", article(1, "12,7,", 10));
        articles.put("2", article(2, "7,", 30));
        articles.put("3", article(3, "1,", 20));
        articles.put("4", article(4, "17,", 40));
        dao.updateArticles(articles);

        // Category 7 matches articles 1 ("12,7,") and 2 ("7,") but not 4 ("17,"). Sorted by date
        // descending, 2 (30) comes before 1 (10).
        assertEquals(Arrays.asList("2", "1"), new ArrayList<>(dao.getArticles(PressReleaseDto.class, 20, 1, 7L).keySet()));
        assertEquals(Arrays.asList("1"), new ArrayList<>(dao.getArticles(PressReleaseDto.class, 20, 1, 12L).keySet()));
        // With no category, all four sort as 4 (40), 2 (30), 3 (20), 1 (10). Page 2 of size 2 is
        // therefore 3, 1, so pages count from 1.
        assertEquals(Arrays.asList("3", "1"), new ArrayList<>(dao.getArticles(PressReleaseDto.class, 2, 2, null).keySet()));
        // The unknown id "9" is dropped without error, leaving 4 then 3.
        assertEquals(Arrays.asList("4", "3"), new ArrayList<>(dao.getArticles(PressReleaseDto.class, Arrays.asList("4", "9", "3")).keySet()));

        IArticleDto saved = dao.getArticle(PressReleaseDto.class, 2, null);
        dao.setReadLater(PressReleaseDto.class, saved, true, null);
        dao.updateSavedBody(PressReleaseDto.class, saved, "<p>saved</p>", null);
        Map<String, PressReleaseDto> again = new LinkedHashMap<>();
        again.put("2", article(2, "7,", 30));
        // The fresh copy of article 2 has readLater unset and no saved body. The update must still
        // keep both local values, as checked below.
        dao.updateArticles(again);
        IArticleDto reloaded = dao.getArticle(PressReleaseDto.class, "2");
        assertTrue(reloaded.isReadLater());
        assertEquals("<p>saved</p>", reloaded.getSavedBody());
        assertEquals(1, dao.getReadLaterArticles(PressReleaseDto.class).size());
        // A null class yields null rather than an exception.
        assertNull(dao.getArticle(null, 2, null));
    }

    @Test
    public void modelsToFetchAreTheNewAndChangedOnesAndUnlistedOnesAreRemoved() {
        ModelDao dao = new ModelDao(app(), Realm.getDefaultInstance());
        Map<String, ModelDto> models = new LinkedHashMap<>();
        // Stores models 1, 2 and 3, each with timestamp 10.
        for (long id : new long[]{1, 2, 3}) {
            ModelDto model = new ModelDto();
            model.setInternalId(id);
            model.setTimestamp(10L);
            models.put(String.valueOf(id), model);
        }
        dao.updateModels(models);

        Map<String, Long> listed = new LinkedHashMap<>();
        listed.put("1", 10L);
        listed.put("2", 20L);
        listed.put("4", 10L);
        // Model 1 keeps timestamp 10 and is skipped. Model 2 moves to 20 and model 4 is new, so
        // both are fetched. Model 3 is not listed, so it is removed from storage.
        List<String> missing = dao.getMissingArticlesId(listed);
        assertEquals(Arrays.asList("2", "4"), missing);
        assertEquals(Arrays.asList("1", "2"), new ArrayList<>(dao.getModels().keySet()));
    }
}
