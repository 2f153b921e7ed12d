package lorvilia.opencart.mobikul.handlers

/**
 * The handler ProductOptionsBinding's variable names; nothing calls a member of it.
 */
class ProductOptionsHandler
