/*
 * Loads contacts and their categories, first from the local DAOs and then from the API, and turns
 * them into the grouped rows of a shared MultiTypeAdapter. When a view attaches, the cached maps
 * are read and shown at once; then both API requests run in parallel, and their merged result is
 * written back through the DAOs, reread and shown again. The two maps are the state these steps
 * share and must be loaded before showContacts reads them.
 */
package com.garnotix.skodamediaservices.page.contact;

import android.app.Application;
import android.os.Bundle;

import com.garnotix.skodamediaservices.App;
import com.garnotix.skodamediaservices.base.BasePresenter;
import com.garnotix.skodamediaservices.db.dao.ContactCategoryDao;
import com.garnotix.skodamediaservices.db.dao.ContactDao;
import com.garnotix.skodamediaservices.domain.dto.ContactCategoryDto;
import com.garnotix.skodamediaservices.domain.dto.ContactCategoryResultDto;
import com.garnotix.skodamediaservices.domain.dto.ContactDto;
import com.garnotix.skodamediaservices.domain.dto.ContactItemDto;
import com.garnotix.skodamediaservices.interactor.IApiInteractor;
import com.garnotix.skodamediaservices.interactor.dto.ContactCategoriesResponse;
import com.garnotix.skodamediaservices.interactor.dto.ContactsResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContactPresenter extends BasePresenter<IContactView> {

    public static final String TAG = ContactPresenter.class.getName();

    @Inject
    Application app;

    @Inject
    IApiInteractor iApiInteractor;

    @Inject
    ContactDao contactDao;

    @Inject
    ContactCategoryDao contactCategoryDao;

    private Map<String, ContactDto> contactMap;

    private Map<String, ContactCategoryDto> contactCategoryMap;

    private MultiTypeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        App.getAppComponent().inject(this);
        // Needs the injected app, so it must come after inject; the list stays empty until
        // showContacts fills it.
        adapter = new MultiTypeAdapter(app, new ArrayList<>());
    }

    @Override
    protected void onTakeView(IContactView iContactView) {
        super.onTakeView(iContactView);
        // Reading the DB first is required, since showContacts iterates both maps and would fail
        // on them while still null.
        loadContactsFromDB();
        showContacts();
        loadContactsFromApi();
    }

    private void loadContactsFromDB() {
        contactCategoryMap = contactCategoryDao.getCategories();
        contactMap = contactDao.getContacts();
    }

    public void loadContactsFromApi() {
        Observable<ContactCategoriesResponse> categoryOb = iApiInteractor
                .getContactCategoriesRequest(((App) app).getLanguage());

        Observable<ContactsResponse> contactOb = iApiInteractor
                .getContactsRequest(((App) app).getLanguage());

        // zip emits once, after both requests answer, combining them into one result; work is
        // subscribed on a new thread and the result handled on the main thread. An error in either
        // request only prints its stack trace, leaving the cached list on screen.
        Observable.zip(categoryOb, contactOb,
                (categoriesResponse, contactsResponse)
                        -> mergeResponses(categoriesResponse, contactsResponse))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contactCategoryResult
                                -> onContactsLoaded(contactCategoryResult),
                        Throwable::printStackTrace);
    }

    final void onContactsLoaded(ContactCategoryResultDto contactCategoryResult) {
        // Only non-empty lists overwrite the stored data, so an empty answer keeps the cached
        // rows; the display is then rebuilt from what the DAOs return.
        if (contactCategoryResult != null) {
            if (contactCategoryResult.getCategories() != null && !contactCategoryResult.getCategories().isEmpty())
                contactCategoryDao.updateCategory(contactCategoryResult.getCategories());
            if (contactCategoryResult.getContacts() != null && !contactCategoryResult.getContacts().isEmpty())
                contactDao.updateContacts(contactCategoryResult.getContacts());
            loadContactsFromDB();
            showContacts();
        }
    }

    final ContactCategoryResultDto mergeResponses(ContactCategoriesResponse contactCategoriesResponse,
                                                  ContactsResponse contactsResponse) {
        ContactCategoryResultDto contactCategoryResult = new ContactCategoryResultDto();
        Map<String, ContactDto> contacts = new HashMap<>();

        // Contacts are keyed by their id as text, so contact 42 is stored under "42"; if two share
        // an id, the later one replaces the earlier.
        if (contactsResponse != null && contactsResponse.getContacts() != null && !contactsResponse.getContacts().isEmpty()) {
            for (ContactDto contact : contactsResponse.getContacts()) {
                contacts.put(String.valueOf(contact.getIdContact()), contact);
            }
        }

        contactCategoryResult.setContacts(contacts);
        contactCategoryResult.setCategories(contactCategoriesResponse.getCategories());

        return contactCategoryResult;
    }

    /**
     * Builds rows as a category header followed by its contacts, both sorted by their own
     * ordering. For example, categories X and Y with contacts c2 and c1 only in Y give [Y, c1, c2]
     * if c1 sorts first; X gets no header, and a contact whose category is absent is left out.
     */
    private void showContacts() {

        List<ContactItemDto> list = new ArrayList<>();
        List<ContactDto> contactList = new ArrayList<>();
        List<ContactCategoryDto> contactCategoryList = new ArrayList<>(contactCategoryMap.values());
        boolean isContains = false;

        Collections.sort(contactCategoryList);

        for (ContactCategoryDto contactCategoryDto : contactCategoryList) {
            for (Map.Entry<String, ContactDto> contact : contactMap.entrySet()) {
                if (contact.getValue().getCategoryId().equals(contactCategoryDto.getId())) {
                    contactList.add(contact.getValue());
                    isContains = true;
                }
            }
            Collections.sort(contactList);
            if (isContains) {
                isContains = false;
                list.add(new ContactItemDto(contactCategoryDto));
                for (ContactDto contact : contactList) {
                    list.add(new ContactItemDto(contact));
                }
                // Cleared only after a matching category, which is enough because the list stays
                // empty when nothing matched.
                contactList.clear();
            }
        }

        adapter.setData(list);
        loadContactsFinish();
    }

    public MultiTypeAdapter getAdapter() {
        return adapter;
    }

    private void loadContactsFinish() {
        // A new id per call registers a fresh restartable that emits a single true and, through
        // the view callback, passes the current contactMap to the view.
        int uid = ((App) app).getUniqueID();

        restartableFirst(uid,
                () -> Observable.just(true),
                (view, response) -> view.showContacts(this.contactMap),
                (view, throwable) -> throwable.printStackTrace()
        );

        start(uid);
    }
}
