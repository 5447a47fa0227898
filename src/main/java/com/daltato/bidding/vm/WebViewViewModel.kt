/*
 * Adds no members, so the web screen gets only BaseAppViewModel behaviour.
 */
package com.daltato.bidding.vm

import com.daltato.bidding.base.BaseAppViewModel

class WebViewViewModel :BaseAppViewModel()
