/*
 * Calls every ApiServices method synchronously through InitRetrofit against a fresh PortalStub and
 * checks that each reply parses into its response class with the expected fields. The participant
 * test registers through submit and then finds the new entry by email. The booth test checks that
 * only a known participant id is recorded in the stub's scans.
 */
package com.rennevia.inahex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.rennevia.inahex.PortalAccess;
import com.rennevia.inahex.response.ParticipantItem;
import com.rennevia.inahex.response.ResponseRegExpo;
import com.rennevia.inahex.response.ResponseSponsor;
import com.rennevia.inahex.response.SpeakerItem;
import com.rennevia.inahex.response.SponsorItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import portal.PortalStub;
import retrofit2.Call;

@RunWith(RobolectricTestRunner.class)
public class ApiServicesTest {

    private PortalStub portal;
    private ApiServices api;

    @Before
    public void setUp() throws Exception {
        portal = PortalAccess.start();
        api = InitRetrofit.getInstance();
    }

    @After
    public void tearDown() throws Exception {
        portal.stop();
    }

    private static <T> T body(Call<T> call) throws Exception {
        // execute runs on the test thread; Retrofit gives a null body for a non-2xx reply, which
        // fails the following assertion with NullPointerException.
        return call.execute().body();
    }

    @Test
    public void everyGetParsesIntoItsResponseClass() throws Exception {
        ResponseSponsor all = body(api.request_show_all_sponsor());
        assertTrue(all.isStatus());
        assertEquals(5, all.getSponsor().size());
        SponsorItem first = all.getSponsor().get(0);
        assertEquals("Platina Corp", first.getNameSponsor());
        assertEquals("P1", first.getBoothLocation());
        assertEquals("sponsor.png", first.getImageSponsor());

        // Wildcard types let the four calls share one loop; each body is cast back to
        // ResponseSponsor.
        Call<?>[] tiers = {api.request_show_all_sponsor_platinum(), api.request_show_all_sponsor_gold(),
                api.request_show_all_sponsor_silver(), api.request_show_all_sponsor_reguler()};
        String[] names = {"Platinum", "Gold", "Silver", "Reguler"};
        for (int i = 0; i < tiers.length; i++) {
            List<SponsorItem> tier = ((ResponseSponsor) body(tiers[i])).getSponsor();
            // The seeded data holds two Gold sponsors and one of each other tier, so index 1
            // expects 2.
            assertEquals(i == 1 ? 2 : 1, tier.size());
            for (SponsorItem sponsor : tier) {
                assertEquals(names[i], sponsor.getTypeSponsor());
            }
        }

        assertEquals("Opening hours", body(api.request_show_all_general()).getGeneral().get(0).getTitleGen());
        assertEquals("Getting there", body(api.request_show_all_berita()).getInfo().get(0).getTitleGen());
        SpeakerItem speaker = body(api.request_show_all_speaker()).getSpeaker().get(0);
        assertEquals("Sari Wulandari", speaker.getNameParticipant());
        // The speaker's event id comes flat and as a string, unlike ParticipantItem's nested
        // Pivot.
        assertEquals("2", speaker.getPivotEventId());
        assertEquals("Hall A", body(api.request_show_all_acara()).getAcara().get(0).getLocationName());
        assertEquals("Floor plan", body(api.request_show_all_attch()).getAttachment().get(0).getTitleAttachment());
        assertEquals("hall-a.png", body(api.request_show_all_maps()).getMaps().get(0).getImageMaps());
        assertEquals("Doors open", body(api.request_show_all_pengumuman()).getPengumuman().get(0).getTitleGen());
    }

    @Test
    public void participantSearchFindsByTypeAndKey() throws Exception {
        // A lowercase key finds the entry, so matching ignores case.
        List<ParticipantItem> found = body(api.request_show_all_part("name_participant", "budi"));
        assertEquals(1, found.size());
        assertEquals("budi@mail.example", found.get(0).getEmail());
        // Pivot ids are read as ints here, where the speaker's flat id is a string.
        assertEquals(2, found.get(0).getPivot().getParticipantId());
        assertEquals(1, found.get(0).getPivot().getEventId());

        // No match gives an empty list, not null.
        assertTrue(body(api.request_show_all_part("name_participant", "nobody")).isEmpty());

        // nilai "1" means accepted, and the reply's id is then the one that search returns.
        ResponseRegExpo registered = body(api.submit("Rina", "rina@mail.example", "0813"));
        assertEquals("1", registered.getNilai());
        found = body(api.request_show_all_part("email", "rina@mail.example"));
        assertEquals(1, found.size());
        assertEquals(registered.getId(), found.get(0).getId());
        assertEquals("Rina", found.get(0).getNameParticipant());
    }

    @Test
    public void boothScanRecordsOnlyKnownParticipants() throws Exception {
        // Participant 2 exists in the seeded data, so this scan is recorded with its form fields.
        ResponseRegExpo known = body(api.input("7", "2", "Booth G1", "Gold"));
        assertEquals("1", known.getNilai());
        assertEquals(1, portal.scans.size());
        assertEquals("2", portal.scans.get(0).getAsJsonObject().get("participant_id").getAsString());
        assertEquals("Booth G1", portal.scans.get(0).getAsJsonObject().get("name").getAsString());

        // An unknown participant gets nilai "0" with a message and adds no scan.
        ResponseRegExpo unknown = body(api.input("7", "99", "Booth G1", "Gold"));
        assertEquals("0", unknown.getNilai());
        assertNotNull(unknown.getPesan());
        assertEquals(1, portal.scans.size());
    }
}
