/*
 * Opens Detail_Sponsor with sponsor extras and checks the title, the texts and the card colour for
 * each tier. It also checks that the picture loads through Picasso from PortalStub, both from a
 * bare file name and from a full image address. The picture arrives only while PortalAccess.await
 * pumps the looper.
 */
package com.rennevia.inahex.detailActiv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.rennevia.inahex.PortalAccess;
import com.rennevia.inahex.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import portal.PortalStub;

@RunWith(RobolectricTestRunner.class)
public class Detail_SponsorTest {

    private static Detail_Sponsor open(String tipe, String foto) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Detail_Sponsor.class)
                .putExtra("NM_SPON", "Aurum Ltd").putExtra("TIPE_SPON", tipe).putExtra("BOOTH_SPON", "G1")
                .putExtra("DESC_SPON", "Gold partner").putExtra("FTO_SPON", foto);
        return Robolectric.buildActivity(Detail_Sponsor.class, intent).setup().get();
    }

    private static String text(Detail_Sponsor detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private static int cardColor(Detail_Sponsor detail) {
        // getDefaultColor gives the colour list's plain colour as an ARGB int for comparison.
        return ((CardView) detail.findViewById(R.id.cardV)).getCardBackgroundColor().getDefaultColor();
    }

    private static void awaitPicture(Detail_Sponsor detail) throws InterruptedException {
        ImageView image = detail.findViewById(R.id.ivSponsor);
        PortalAccess.await(() -> image.getDrawable() instanceof BitmapDrawable);
        // Checking the bitmap width confirms that the served image file is shown, not some other
        // drawable.
        assertEquals(32, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void showsTheSponsorTintsByTierAndLoadsItsPicture() throws Exception {
        PortalStub portal = PortalAccess.start();
        // Sets up the provider that gives Picasso its context, since the test creates activities
        // without it otherwise running.
        Robolectric.setupContentProvider(PicassoProvider.class);

        Detail_Sponsor detail = open("Gold", "sponsor.png");
        assertEquals("Company", detail.getSupportActionBar().getTitle().toString());
        assertEquals("Aurum Ltd", text(detail, R.id.tvNama));
        assertEquals("Gold", text(detail, R.id.tvTipe));
        assertEquals("G1", text(detail, R.id.tvBoothLoc));
        assertEquals("Gold partner", text(detail, R.id.tvDesc));
        assertEquals(0xFFFFD700, cardColor(detail));
        awaitPicture(detail);

        // A full image address must lead to the same served file as the bare name.
        awaitPicture(open("Gold", "http://event-portal.example/img/image_sponsor/sponsor.png"));

        assertEquals(0xFFE5E4E2, cardColor(open("Platinum", "sponsor.png")));
        assertEquals(0xFFC0C0C0, cardColor(open("Silver", "sponsor.png")));
        assertEquals(0xFFCD7F32, cardColor(open("Reguler", "sponsor.png")));
        // Bronze, which is not one of the four tiers, gives white.
        assertEquals(0xFFFFFFFF, cardColor(open("Bronze", "sponsor.png")));

        detail.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(detail.isFinishing());
        // Stopped only at the end, so every picture above can still load.
        portal.stop();
    }
}
