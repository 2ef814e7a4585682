/*
 * Presenter that fetches model articles from the API, stores them through ModelDao and rebuilds a
 * grouped list for ModelAdapter. onCreate injects dependencies, creates the list shared with the
 * adapter, then requests article ids; ids that the DAO returns for that response are fetched in
 * full, each queued to ReadLaterService, saved, and shown. If the DAO returns no ids, the stored
 * data is shown directly. showModels reads everything back from the DAO, so each path saves before
 * it runs. onTakeView also calls it so a newly attached view gets the stored list, and child
 * clicks go to the view's openModelDetail.
 */
package com.garnotix.skodamediaservices.page.models;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.garnotix.skodamediaservices.App;
import com.garnotix.skodamediaservices.base.BasePresenter;
import com.garnotix.skodamediaservices.db.dao.ModelDao;
import com.garnotix.skodamediaservices.domain.dto.ImageDto;
import com.garnotix.skodamediaservices.domain.dto.ModelChildDto;
import com.garnotix.skodamediaservices.domain.dto.ModelDto;
import com.garnotix.skodamediaservices.domain.dto.ModelParentDto;
import com.garnotix.skodamediaservices.interactor.IApiInteractor;
import com.garnotix.skodamediaservices.service.ReadLaterService;
import com.garnotix.skodamediaservices.util.ConvertUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModelsPresenter extends BasePresenter<IModelsView> implements ModelAdapter.OnChildItemClickListener {

    public static final String TAG = ModelsPresenter.class.getName();

    @Inject
    Application app;
    @Inject
    ModelDao modelDao;
    @Inject
    IApiInteractor iApiInteractor;

    /**
     * Replaced by the DAO's result on every showModels call and read only there.
     */
    private LinkedHashMap<String, ModelDto> modelsMap;

    private ModelAdapter adapter;

    /**
     * The same instance is handed to the adapter, so it is cleared and refilled in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<ModelParentDto> modelList;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Must run before the adapter is built and downloadModelsId is called, because both use
        // the injected app and interactor.
        App.getAppComponent().inject(this);

        modelsMap = new LinkedHashMap<>();
        modelList = new ArrayList<>();
        adapter = new ModelAdapter(app, this, modelList);

        downloadModelsId();
    }

    @Override
    protected void onTakeView(IModelsView iModelsView) {
        super.onTakeView(iModelsView);
        showModels();
    }

    /**
     * Results are observed on the main thread, so the DAO lookup and showModels run there; errors
     * are only printed and leave the current list unchanged.
     */
    private void downloadModelsId(){
        iApiInteractor.getModelsIdRequest(((App) app).getLanguage()).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> response.getArticles())
                .subscribe(articles -> {
                    // The DAO compares the fetched ids with stored data; any ids it returns are
                    // converted to Long and downloaded in full.
                    List<String> articlesIdList = modelDao.getMissingArticlesId(articles);
                    if (!articlesIdList.isEmpty()) {
                        downloadModelsFromApi(ConvertUtils.convertStringListToLongList(articlesIdList));
                    } else {
                        showModels();
                    }
                }, throwable -> throwable.printStackTrace());
    }

    private void downloadModelsFromApi(List<Long>id) {
        // Builds the id list as a JSON array, e.g. ids 12 and 15 become [12,15].
        JSONArray jsonArray = new JSONArray(id);
        iApiInteractor.getModelsRequest(true, ((App) app).getLanguage(), jsonArray, true)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> response.getArticles())
                .subscribe(articles -> {
                    // Starts ReadLaterService once per downloaded article, before the batch is
                    // saved.
                    for (Map.Entry<String, ModelDto> dto : articles.entrySet()) {
                        setReadLater(dto.getValue());
                    }
                    // Saving comes before showModels because showModels reads only from the DAO,
                    // not from this response.
                    modelDao.updateModels(articles);
                    showModels();
                }, throwable -> throwable.printStackTrace());
    }

    private void showModels(){

        List<ModelDto> parents = new ArrayList<>();
        List<ModelDto> children = new ArrayList<>();

        // The list is emptied even when the DAO returns null; in that case the adapter is not
        // notified.
        modelList.clear();
        modelsMap = modelDao.getModels();
        if (modelsMap != null) {
            for (Map.Entry<String, ModelDto> model : modelsMap.entrySet()) {
                // A model with a non-null parent is a child; all others are group headers.
                if (model.getValue().getParent() != null) {
                    children.add(model.getValue());
                } else {
                    parents.add(model.getValue());
                }
            }

            // Sorting uses ModelDto's natural ordering, so groups and their children appear in
            // that order.
            Collections.sort(children);
            Collections.sort(parents);

            for (ModelDto modelDto: parents) {
                List<ModelChildDto> list = new ArrayList<>();
                // Each group starts with its parent as the first child entry, followed by matching
                // children.
                list.add(new ModelChildDto(modelDto));

                for (ModelDto modelChildDto : children) {
                    // A child joins a group when its parent value equals that group's article id,
                    // e.g. parent "7" goes under article "7"; a child matching no parent appears
                    // in no group.
                    if (modelChildDto.getParent().equals(modelDto.getIdArticle())) {
                        list.add(new ModelChildDto(modelChildDto));
                    }
                }

                // First image marked as "menu_image" by type or caption becomes the group icon
                String iconUrl = null;
                // iconUrl stays null when no image matches by type or caption.
                for (ImageDto imageDto : modelDto.getImages()){
                    if (!TextUtils.isEmpty(imageDto.getType()) && imageDto.getType().equals("menu_image")){
                        iconUrl = imageDto.getMedium();
                        break;
                    }else if (!TextUtils.isEmpty(imageDto.getCaption()) && imageDto.getCaption().equals("menu_image")){
                        iconUrl = imageDto.getMedium();
                        break;
                    }
                }
                modelList.add(new ModelParentDto(modelDto.getTitle(), list, iconUrl));
            }

            if (modelList != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Passes the article's internal id and type as extras to ReadLaterService, starting it once
     * per call.
     */
    public void setReadLater(ModelDto model) {
        Intent intent = new Intent(app, ReadLaterService.class);
        intent.putExtra("extra_article_id", model.getInternalId());
        intent.putExtra("article_type", model.getArticleType());
        app.startService(intent);
    }


    public ModelAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onChildItemClick(ModelChildDto modelChild){
        // Registers a restartable under this id whose observable emits the clicked child, then
        // start runs it so the view receives it in openModelDetail.
        int uid = ((App) app).getUniqueID();
        restartableFirst(uid,
                () -> Observable.just(modelChild),
                (view, dto) -> view.openModelDetail(dto),
                (view, throwable) -> throwable.printStackTrace());
        start(uid);
    }

}
