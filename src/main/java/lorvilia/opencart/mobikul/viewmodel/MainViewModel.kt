package lorvilia.opencart.mobikul.viewmodel

import android.content.Context

/**
 * View model of the home screen's layout.
 */
class MainViewModel(val context: Context) : AccountDashboardModel()
