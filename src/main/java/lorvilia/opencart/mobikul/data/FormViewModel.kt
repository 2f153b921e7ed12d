package lorvilia.opencart.mobikul.data

/**
 * The view model FormInputBinding's variable names; nothing reads a member of it.
 */
class FormViewModel
