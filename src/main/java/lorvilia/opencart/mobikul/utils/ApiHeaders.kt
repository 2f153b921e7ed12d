package lorvilia.opencart.mobikul.utils

import lorvilia.opencart.mobikul.dialog.ConfigHelper

/**
 * The home screen's name for the request/session settings kept by ConfigHelper.ApiHeaders.
 */
typealias ApiHeaders = ConfigHelper.ApiHeaders
