/*
 * Empty view contract that the fullscreen video fragment implements for its presenter.
 */
package com.garnotix.skodamediaservices.page.fullscreenvideo;

interface IFullscreenVideoView {
}
