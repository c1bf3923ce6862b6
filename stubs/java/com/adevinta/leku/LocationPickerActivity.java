// Stand-in for leku's LocationPickerActivity (com.adevinta.android:leku), which no registry serves.
// Only what the app uses: an activity started for a result with "latitude"/"longitude" extras
// (where the picker opens) that returns the picked "latitude", "longitude" and "location_address".
// Instead of a map it shows three fields prefilled with the start position; "Select" returns them.
package com.adevinta.leku;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class LocationPickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent start = getIntent();
        double latitude = start.getDoubleExtra("latitude", 0.0);
        double longitude = start.getDoubleExtra("longitude", 0.0);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText address = new EditText(this);
        address.setHint("Address");
        final EditText latitudeField = numberField(latitude);
        final EditText longitudeField = numberField(longitude);
        Button select = new Button(this);
        select.setText("Select");
        select.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("latitude", parse(latitudeField, latitude));
            data.putExtra("longitude", parse(longitudeField, longitude));
            String text = address.getText().toString().trim();
            data.putExtra("location_address", text.isEmpty()
                    ? latitudeField.getText() + ", " + longitudeField.getText() : text);
            setResult(RESULT_OK, data);
            finish();
        });
        layout.addView(address);
        layout.addView(latitudeField);
        layout.addView(longitudeField);
        layout.addView(select);
        setContentView(layout);
    }

    private EditText numberField(double value) {
        EditText field = new EditText(this);
        field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                | InputType.TYPE_NUMBER_FLAG_SIGNED);
        field.setText(String.valueOf(value));
        return field;
    }

    private static double parse(EditText field, double fallback) {
        try {
            return Double.parseDouble(field.getText().toString().trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
