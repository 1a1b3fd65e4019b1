/*
 * Edits a comma-separated subtitle language string and keeps a checklist of known languages in
 * step with it. Clicking a list item adds or removes its value in the text field. Every text
 * change schedules a pass that selects each item whose value appears among the comma-split entries
 * and deselects the rest. On show, the text is set from currentLanguage and the same pass runs.
 * Save runs the pass again, stores the selection in languages and hands the raw text to onSave.
 */
package com.zaltavan.videodownloader.ui.dialog.download

import android.text.Editable
import android.text.TextWatcher
import com.zaltavan.videodownloader.data.model.SubtitlesLanguage
import com.zaltavan.videodownloader.databinding.LayoutDialogSubLanguagesBinding
import com.zaltavan.videodownloader.extension.logD
import com.zaltavan.videodownloader.extension.showKeyboard
import com.zaltavan.videodownloader.extension.addString
import com.zaltavan.videodownloader.extension.removeString
import com.zaltavan.videodownloader.ui.adapter.SubLanguageAdapter
import com.zaltavan.videodownloader.ui.dialog.base.BaseDialog
import com.zaltavan.videodownloader.util.Constants
import com.zaltavan.videodownloader.util.DataUtil
import com.zaltavan.videodownloader.util.Utils
import com.anggrayudi.storage.extension.toBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DialogSubLanguage(private val onSave: (String) -> Unit) :
    BaseDialog<LayoutDialogSubLanguagesBinding>(LayoutDialogSubLanguagesBinding::inflate) {
    /**
     * Stays null until Save or a dismiss fills it, and onDismissListener fills it only while it is
     * still null.
     */
    private var languages: MutableSet<SubtitlesLanguage>? = null
    internal val subLanguageAdapter: SubLanguageAdapter by lazy { SubLanguageAdapter() }
    /**
     * Empty by default, so the field starts blank unless setCurrentLanguage is called before the
     * dialog is shown.
     */
    private var currentLanguage: String = ""

    /**
     * Holds the pending text-to-selection sync, and each text change cancels the previous one so
     * that only the latest edit is applied.
     */
    private var job: Job? = null

    override fun LayoutDialogSubLanguagesBinding.initViews() {
        srvSubLanguage.initAdapter(subLanguageAdapter)
        srvSubLanguage.updateItems(DataUtil.getSubLanguageList(root.context))

        // After 200 ms the field takes focus, the keyboard is shown and the cursor moves to the
        // end of any preset text.
        edtLanguage.postDelayed({
            edtLanguage.apply {
                requestFocus()
                context?.showKeyboard(this)
                setSelection(edtLanguage.text.length)
            }
        }, 200)
    }

    override fun LayoutDialogSubLanguagesBinding.handleEvents() {
        btnHelp.setOnClickListener {
            Utils.openLink(root.context, Constants.HELP_SUB_LANGUAGE_LINK)
        }
        btnCancel.setOnClickListener { dismiss() }
        btnSave.setOnClickListener {
            languages?.clear()
            languages?.addAll(updateSelected())
            val str = edtLanguage.text?.toString().orEmpty()
            onSave.invoke(str)
            dismiss()
        }

        // selected is the item's state at click time: an unselected item appends its value to the
        // field, a selected one removes it, and the resulting text change syncs the selection
        // again.
        subLanguageAdapter.setOnItemClickListener { item, selected ->
            if (!selected.toBoolean()) {
                edtLanguage.addString(item.value)
            } else {
                edtLanguage.removeString(item.value)
            }
        }

        edtLanguage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                job?.cancel()
                // This is launched on the main dispatcher, so the body runs after this callback
                // returns, and the next keystroke can cancel it before it runs.
                job = CoroutineScope(Dispatchers.Main).launch {
                    // Matching is exact with no trimming: "en,fr" splits to ["en","fr"] and
                    // selects the items valued en and fr, while "en, fr" yields " fr", which
                    // matches nothing.
                    val items = edtLanguage.text.toString().split(",")
                    subLanguageAdapter.currentList.forEach {
                        if (items.contains(it.value)) {
                            logD { "add ${it.name}" }
                            subLanguageAdapter.setItemSelected(it)
                        } else {
                            subLanguageAdapter.selectedItems.find { el -> el.value == it.value }
                                ?.let { el -> subLanguageAdapter.removeItemSelected(el) }
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })
    }

    /**
     * Applies the same exact comma-split matching as the text watcher, but synchronously, and
     * returns the adapter's resulting selection.
     */
    private fun updateSelected(): Set<SubtitlesLanguage> {
        var items = binding?.edtLanguage?.text.toString()
            .split(",")
        if (items.isEmpty() && binding?.edtLanguage?.text.toString().isNotEmpty())
            items = listOf(binding?.edtLanguage?.text.toString())
        subLanguageAdapter.currentList.forEach {
            if (items.contains(it.value)) {
                logD { "add ${it.name}" }
                subLanguageAdapter.setItemSelected(it)
            } else {
                subLanguageAdapter.selectedItems.find { el -> el.value == it.value }
                    ?.let { el -> subLanguageAdapter.removeItemSelected(el) }
            }
        }
        return subLanguageAdapter.selectedItems
    }

    override fun LayoutDialogSubLanguagesBinding.onShowListener() {
        edtLanguage.setText(currentLanguage)
        updateSelected()
    }

    override fun LayoutDialogSubLanguagesBinding.onDismissListener() {
        if (languages == null)
            languages = subLanguageAdapter.selectedItems().toMutableSet()
    }

    fun setCurrentLanguage(language: String) {
        this.currentLanguage = language
    }

}
