/*
 * Reply model for an OTP request; otp_duration is kept as text.
 */
package lorvilia.opencart.wallet.transferWalletMoney.model

import lorvilia.opencart.mobikul.model.basemodel.BaseModel

data class SendOtpResponse(val otp_duration: String): BaseModel()
