package lorvilia.opencart.mobikul.handlers

/**
 * The handler FormInputBinding's variable names; nothing calls a member of it.
 */
class FormHandler2
