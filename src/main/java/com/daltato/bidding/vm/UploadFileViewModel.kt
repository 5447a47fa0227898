/*
 * Declares a view model that adds nothing to BaseAppViewModel.
 */
package com.daltato.bidding.vm

import com.daltato.bidding.base.BaseAppViewModel

class UploadFileViewModel: BaseAppViewModel()
