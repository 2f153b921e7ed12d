package lorvilia.opencart.mobikul.marketplace.binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * What the add-product bindings share for their two-way text fields: a field is set from the
 * model only when it differs, and typing writes back into the model.
 */
public final class TextBindings {

    private TextBindings() {
    }

    public static void setText(TextView view, Object value) {
        String text = value == null ? "" : value.toString();
        if (!text.contentEquals(view.getText())) view.setText(text);
    }

    public interface Sink {
        void accept(String text);
    }

    public static final class Watcher implements TextWatcher {
        private final Sink sink;

        public Watcher(Sink sink) {
            this.sink = sink;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            sink.accept(s.toString());
        }
    }
}
