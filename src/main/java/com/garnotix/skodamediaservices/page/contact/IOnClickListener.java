/*
 * Callbacks for clicks on a contact's email address or phone number.
 */
package com.garnotix.skodamediaservices.page.contact;

public interface IOnClickListener {
    void onEmailClick(String email);

    void onPhoneClick(String phone);
}
