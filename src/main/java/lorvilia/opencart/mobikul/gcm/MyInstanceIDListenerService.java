package lorvilia.opencart.mobikul.gcm;

public final class MyInstanceIDListenerService {
}
