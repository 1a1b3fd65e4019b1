/*
 * Receives every state change from toggleSwitch, with its new state and sender.
 */
package com.zaltavan.videodownloader.widget.customview.switchios

interface SwitchChangeListener {
    fun onSwitchToggleChange(isOpen: Boolean, button: SwitchButton)
}
