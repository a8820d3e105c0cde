/*
 * Tests the ExpoRegister form against a PortalStub started before each test and stopped after it.
 * One test covers a full registration that saves a session and opens GeneratedQrExpo with the new
 * id encoded as a QR code. Another covers the inputs that keep the form open, and a third covers a
 * saved session that forwards straight to the QR screen. The seeded data holds two participants,
 * so the first new id is 3, and one of their emails is reused to get the taken-email reply.
 */
package com.rennevia.inahex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import portal.PortalStub;

@RunWith(RobolectricTestRunner.class)
public class ExpoRegisterTest {

    private PortalStub portal;

    @Before
    public void setUp() throws Exception {
        portal = PortalAccess.start();
    }

    @After
    public void tearDown() throws Exception {
        portal.stop();
    }

    private static void submit(ExpoRegister form, String name, String email, String phone) {
        ((EditText) form.findViewById(R.id.edNamePart)).setText(name);
        ((EditText) form.findViewById(R.id.edEmailPart)).setText(email);
        ((EditText) form.findViewById(R.id.edPhone)).setText(phone);
        // Idles the main looper so the text changes are processed before the click.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.btnSubmitExpo).performClick();
    }

    private static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences(ExpoRegister.my_shared_preferencess, Context.MODE_PRIVATE);
    }

    private static String text(GeneratedQrExpo qr, int id) {
        return ((TextView) qr.findViewById(id)).getText().toString();
    }

    @Test
    public void fullFormRegistersAndShowsTheQrOfTheNewId() throws Exception {
        ExpoRegister form = Robolectric.buildActivity(ExpoRegister.class).setup().get();
        submit(form, "Rina", "rina@mail.example", "0813");
        // The activity finishes only after a successful reply, so waiting on isFinishing waits for
        // that reply.
        PortalAccess.await(form::isFinishing);

        assertEquals("Registration successful", ShadowToast.getTextOfLatestToast());
        SharedPreferences saved = preferences();
        assertTrue(saved.getBoolean(ExpoRegister.session_statuss, false));
        assertEquals("Rina", saved.getString(ExpoRegister.TAG_NAME, null));
        assertEquals("rina@mail.example", saved.getString(ExpoRegister.TAG_EMAIL, null));
        assertEquals("0813", saved.getString(ExpoRegister.TAG_PHONE, null));
        // PortalStub gives one above the highest existing id; with two seeded participants that is
        // 3.
        assertEquals("3", saved.getString(ExpoRegister.TAG_ID, null));

        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(GeneratedQrExpo.class.getName(), next.getComponent().getClassName());
        // Robolectric only records the started intent, so the test builds the next activity from
        // it to check what is shown.
        GeneratedQrExpo qr = Robolectric.buildActivity(GeneratedQrExpo.class, next).setup().get();
        assertEquals("Rina", text(qr, R.id.tvNameQr));
        assertEquals("rina@mail.example", text(qr, R.id.tvEmailQr));
        assertEquals("0813", text(qr, R.id.tvPhoneQr));
        assertEquals("3", text(qr, R.id.tvIdQr));

        // Reads the rendered pixels back and decodes them with ZXing, which checks that the image
        // really encodes the id.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.ivQrExpo)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        assertEquals("3", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
    }

    @Test
    public void emptyFieldTakenOrInvalidEmailAndNoNetworkKeepTheForm() throws Exception {
        ExpoRegister form = Robolectric.buildActivity(ExpoRegister.class).setup().get();

        submit(form, "Rina", "", "0813");
        assertEquals("Field not empty", ((EditText) form.findViewById(R.id.edEmailPart)).getError().toString());
        // Only the empty field gets an error; the filled name field has none.
        assertNull(((EditText) form.findViewById(R.id.edNamePart)).getError());
        assertEquals("Field not empty", ShadowToast.getTextOfLatestToast());

        submit(form, "Budi", "budi@mail.example", "0812");
        // An email held by a seeded participant is refused: the count stays at two and no session
        // is saved.
        PortalAccess.await(() -> "Email already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, portal.data.getAsJsonArray("participants").size());
        assertFalse(form.isFinishing());
        assertFalse(preferences().getBoolean(ExpoRegister.session_statuss, false));

        // An email without an at sign is rejected by the portal, and the form shows the same toast
        // as for a network failure.
        submit(form, "Rina", "rina", "0813");
        PortalAccess.await(() -> "Error Network!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        // Clears the latest toast so that the next wait cannot be met by the one left over from
        // the previous case.
        ShadowToast.reset();

        portal.stop();
        submit(form, "Rina", "rina@mail.example", "0813");
        PortalAccess.await(() -> "Error Network!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());

        form.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(form.isFinishing());
    }

    @Test
    public void savedSessionForwardsTheSavedValues() {
        // commit writes synchronously, so the values are in place before onCreate reads them.
        preferences().edit().putBoolean(ExpoRegister.session_statuss, true)
                .putString(ExpoRegister.TAG_NAME, "Budi").putString(ExpoRegister.TAG_EMAIL, "budi@mail.example")
                .putString(ExpoRegister.TAG_PHONE, "0812").putString(ExpoRegister.TAG_ID, "2").commit();

        ExpoRegister form = Robolectric.buildActivity(ExpoRegister.class).setup().get();

        // With a saved session, the form finishes during setup and passes the saved values on as
        // extras.
        assertTrue(form.isFinishing());
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(GeneratedQrExpo.class.getName(), next.getComponent().getClassName());
        assertEquals("Budi", next.getStringExtra(ExpoRegister.TAG_NAME));
        assertEquals("budi@mail.example", next.getStringExtra(ExpoRegister.TAG_EMAIL));
        assertEquals("0812", next.getStringExtra(ExpoRegister.TAG_PHONE));
        assertEquals("2", next.getStringExtra(ExpoRegister.TAG_ID));
    }
}
