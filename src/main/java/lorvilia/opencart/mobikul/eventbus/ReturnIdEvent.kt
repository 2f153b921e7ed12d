package lorvilia.opencart.mobikul.eventbus

/**
 * Posted when a return is opened from the returns list; message is the return's id.
 */
class ReturnIdEvent(val message: String?)
