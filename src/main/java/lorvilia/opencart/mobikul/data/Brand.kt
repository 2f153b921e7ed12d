package lorvilia.opencart.mobikul.data

import android.os.Parcel
import android.os.Parcelable

/**
 * One brand of the carousel; link opens its products. Parcelable: the brands screen gets the list
 * as an intent extra.
 */
class Brand(
    var title: String,
    var image: String,
    var link: String,
    var dominantColor: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(image)
        dest.writeString(link)
        dest.writeString(dominantColor)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Brand> {
        override fun createFromParcel(source: Parcel): Brand =
            Brand(source.readString() ?: "", source.readString() ?: "", source.readString() ?: "", source.readString())

        override fun newArray(size: Int): Array<Brand?> = arrayOfNulls(size)
    }
}
