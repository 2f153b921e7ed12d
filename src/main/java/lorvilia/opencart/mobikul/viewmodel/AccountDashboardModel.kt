package lorvilia.opencart.mobikul.viewmodel

import androidx.databinding.BaseObservable

/**
 * Observable state the home and account layouts bind to.
 */
open class AccountDashboardModel : BaseObservable()
