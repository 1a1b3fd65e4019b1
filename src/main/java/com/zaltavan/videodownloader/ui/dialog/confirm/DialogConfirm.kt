/*
 * Declares a confirm dialog that adds no views or event handling beyond what BaseDialog gives it.
 */
package com.zaltavan.videodownloader.ui.dialog.confirm

import com.zaltavan.videodownloader.databinding.LayoutDialogConfirmBinding
import com.zaltavan.videodownloader.ui.dialog.base.BaseDialog

class DialogConfirm :
    BaseDialog<LayoutDialogConfirmBinding>(LayoutDialogConfirmBinding::inflate)
