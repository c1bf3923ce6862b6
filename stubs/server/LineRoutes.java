/*
 * Stand-in for the app's server, mobile line family: balances (GET subscriber), the bundle
 * catalogue and purchases, top-up, Me2U, bundle sharing, Pasavute loans, GSM services, rate plans,
 * keep-my-number, SIM-swap locks, number registration, FAQs, incidents, rating, streams, Smile
 * merchandise and statements. State lives in StubServer.db (seed.json).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import static stubs.server.StubServer.Auth.USER;
import static stubs.server.StubServer.arr;
import static stubs.server.StubServer.d;
import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.find;
import static stubs.server.StubServer.money;
import static stubs.server.StubServer.norm;
import static stubs.server.StubServer.now;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.ok;
import static stubs.server.StubServer.s;

final class LineRoutes {

    private static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private LineRoutes() {
    }

    /** One second of a 440 Hz tone as a PCM WAV (8 kHz, 16-bit mono): the live stream's media. */
    static byte[] wav() {
        int rate = 8000;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + 2 * rate).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + 2 * rate).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(rate).putInt(2 * rate).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(2 * rate);
        for (int i = 0; i < rate; i++) {
            b.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        }
        return b.array();
    }

    static JsonObject catalogueBundle(StubServer s, String key, String code) {
        JsonObject b = find(s.db.getAsJsonArray("bundles"), key, code);
        if (b == null) {
            throw fail(404, "The bundle " + code + " was not found");
        }
        return b;
    }

    /** Gives the subscriber the bundle: a balance record that expires after its validity. */
    static void addBundle(JsonObject sub, JsonObject b) {
        LocalDateTime now = LocalDateTime.now();
        arr(sub, "bundles").add(obj("cbs_code", s(b, "cbs_code"), "name", s(b, "name"), "category", s(b, "category"),
                "unit", s(b, "unit"), "amount", d(b, "amount"), "created_at", now.format(TS),
                "expiry_time", now.plusDays((long) Math.max(1, d(b, "validity_days"))).format(TS)));
    }

    static void history(JsonObject sub, String type, String details, double amount) {
        arr(sub, "history").add(obj("date", now(), "type", type, "details", details, "amount", amount));
    }

    static void chargeAirtime(JsonObject sub, double price, String what) {
        if (d(sub, "airtime") < price) {
            throw fail(422, "You do not have enough airtime for " + what);
        }
        sub.addProperty("airtime", d(sub, "airtime") - price);
        history(sub, "Airtime", what, -price);
    }

    /** Buys a catalogue bundle for `to`, paid from the payer's airtime (Smile bundles: points). */
    static String buy(JsonObject payer, JsonObject to, JsonObject b) {
        double price = d(b, "price");
        if (s(b, "category").equals("smile")) {
            if (d(payer, "smile_points") < price) {
                throw fail(422, "You do not have enough Smile points for " + s(b, "name"));
            }
            payer.addProperty("smile_points", d(payer, "smile_points") - price);
        } else {
            chargeAirtime(payer, price, s(b, "name") + " for " + s(to, "msisdn"));
            payer.addProperty("smile_points", d(payer, "smile_points") + Math.floor(price / 100));
        }
        addBundle(to, b);
        return "You have bought " + s(b, "name") + (payer == to ? "" : " for " + s(to, "msisdn"));
    }

    static String units(double amount, String unit) {
        if (unit.equals("MB") && amount >= 1024) {
            return String.format(Locale.US, "%.2f GB", amount / 1024);
        }
        return String.format(Locale.US, "%.0f %s", amount, unit);
    }

    private static JsonObject category(StubServer s, String slug) {
        return find(s.db.getAsJsonArray("bundle_categories"), "slug", slug);
    }

    /** One catalogue bundle in the shape of the app's bundles.Bundle. */
    static JsonObject bundleJson(StubServer s, JsonObject sub, JsonObject b) {
        JsonObject cat = category(s, s(b, "category"));
        boolean smile = s(b, "category").equals("smile");
        String price = String.format(Locale.US, "%.0f", d(b, "price"));
        return obj("id", b.get("id"), "balance_account_id", b.get("id"), "category_id", cat == null ? 0 : cat.get("id"),
                "sub_category_id", b.get("id"), "cbs_code", s(b, "cbs_code"), "cps_code", s(b, "cbs_code"),
                "color", s(b, "color"), "name", s(b, "name"), "tag", s(b, "tag"), "get", units(d(b, "amount"), s(b, "unit")),
                "pay", smile ? price : "MK " + price, "price", price, "validity_period", s(b, "validity"),
                "validity_time", String.format(Locale.US, "%.0f days", d(b, "validity_days")),
                "display_on_home", b.has("on_home") ? 1 : 0, "offer_order", b.get("id"), "sort_order", b.get("id"),
                "on_gifting", 1, "on_promotion", 0, "is_favourite", contains(arr(sub, "favourites"), s(b, "cbs_code")),
                "is_available_on_mpamba", !smile, "pivot", null, "effective_at", null, "expires_at", null,
                "created_at", "2024-01-01 00:00:00", "updated_at", "2024-01-01 00:00:00");
    }

    static boolean contains(JsonArray list, String value) {
        for (JsonElement e : list) {
            if (e.getAsString().equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    /** bundles.tags[].sub_categories[].bundles[] for the catalogue bundles in one category; each tag also lists all its bundles. */
    private static JsonObject catalogue(StubServer s, JsonObject sub, String slug) {
        Map<String, Map<String, JsonArray>> tags = new LinkedHashMap<>();
        for (JsonElement e : s.db.getAsJsonArray("bundles")) {
            JsonObject b = e.getAsJsonObject();
            if (s(b, "category").equals(slug)) {
                tags.computeIfAbsent(s(b, "tag"), k -> new LinkedHashMap<>())
                        .computeIfAbsent(s(b, "sub_category"), k -> new JsonArray()).add(bundleJson(s, sub, b));
            }
        }
        if (tags.isEmpty()) {
            throw fail(404, "No bundles found for " + slug);
        }
        JsonArray tagList = new JsonArray();
        tags.forEach((tag, subs) -> {
            JsonArray subList = new JsonArray();
            JsonArray all = new JsonArray();
            subs.forEach((name, bundles) -> {
                subList.add(obj("name", name, "bundles", bundles));
                all.addAll(bundles);
            });
            tagList.add(obj("name", tag, "sub_categories", subList, "bundles", all));
        });
        return ok("Bundles", "bundles", obj("tags", tagList));
    }

    /** The held bundles, one entry per bundle code, in the shape of balances.Bundle (removable unless the seed says not). */
    private static JsonArray heldBundles(StubServer s, JsonObject sub) {
        Map<String, JsonObject> byCode = new LinkedHashMap<>();
        LocalDateTime now = LocalDateTime.now();
        arr(sub, "bundles").asList().removeIf(e -> LocalDateTime.parse(s(e.getAsJsonObject(), "expiry_time"), TS).isBefore(now));
        for (JsonElement e : arr(sub, "bundles")) {
            JsonObject h = e.getAsJsonObject();
            JsonObject cat = category(s, s(h, "category"));
            JsonObject entry = byCode.computeIfAbsent(s(h, "cbs_code"), k -> obj("cbs_code", k, "name", s(h, "name"),
                    "category", cat == null ? s(h, "category") : s(cat, "name"), "category_id", cat == null ? 0 : cat.get("id"),
                    "color", cat == null ? "#455A64" : s(cat, "color"), "icon_color", "#FFFFFF", "icon_name", cat == null ? "fa-gift" : s(cat, "icon"),
                    "icon_font", "fa", "fa_unicode", "", "shareable", s(h, "category").equals("data"), "me_2_u", true,
                    "removable", !h.has("removable") || h.get("removable").getAsBoolean(), "prompt_buy", false, "count", 0, "raw", 0.0, "unit", s(h, "unit"),
                    "balance_records", new JsonArray()));
            entry.addProperty("count", entry.get("count").getAsInt() + 1);
            entry.addProperty("raw", d(entry, "raw") + d(h, "amount"));
            String value = units(d(h, "amount"), s(h, "unit"));
            arr(entry, "balance_records").add(obj("creation_time", s(h, "created_at"), "creation_time_humanised", s(h, "created_at"),
                    "creation_time_verbose", s(h, "created_at"), "expiry_time", s(h, "expiry_time"),
                    "expiry_time_humanised", "Expires " + s(h, "expiry_time"), "expiry_time_verbose", s(h, "expiry_time"),
                    "raw_value", String.valueOf(d(h, "amount")), "value", value, "color", s(entry, "color")));
        }
        JsonArray out = new JsonArray();
        for (JsonObject entry : byCode.values()) {
            entry.addProperty("value", units(d(entry, "raw"), s(entry, "unit")));
            entry.remove("raw");
            entry.remove("unit");
            out.add(entry);
        }
        return out;
    }

    private static double held(JsonObject sub, String category) {
        double total = 0;
        for (JsonElement e : arr(sub, "bundles")) {
            if (s(e.getAsJsonObject(), "category").equals(category)) {
                total += d(e.getAsJsonObject(), "amount");
            }
        }
        return total;
    }

    private static JsonObject balance(StubServer s, JsonObject sub) {
        JsonArray held = heldBundles(s, sub);
        double data = held(sub, "data");
        JsonArray items = new JsonArray();
        for (JsonElement e : arr(sub, "bundles")) {
            JsonObject h = e.getAsJsonObject();
            if (s(h, "category").equals("data")) {
                items.add(obj("type", s(h, "name"), "color", "#1565C0", "percentage", d(h, "amount") * 100 / data,
                        "value", units(d(h, "amount"), "MB"), "raw_value", String.valueOf(d(h, "amount"))));
            }
        }
        JsonObject wallet = sub.has("wallet") ? sub.getAsJsonObject("wallet") : null;
        boolean onMpamba = wallet != null;
        boolean active = onMpamba && wallet.get("active").getAsBoolean();
        JsonObject smile = obj("name", "Smile points", "category", "Smile", "category_id", 0, "cbs_code", "SMILE",
                "color", "#F9A825", "count", 1, "icon_color", "#FFFFFF", "icon_font", "fa", "icon_name", "fa-smile",
                "me_2_u", false, "prompt_buy", false, "removable", false, "shareable", false,
                "value", String.format(Locale.US, "%.0f points", d(sub, "smile_points")), "balance_records", new JsonArray());
        JsonObject updates = s.db.getAsJsonObject("updates");
        JsonArray offers = new JsonArray();
        for (JsonElement e : s.db.getAsJsonArray("bundles")) {
            if (e.getAsJsonObject().has("on_home")) {
                offers.add(bundleJson(s, sub, e.getAsJsonObject()));
            }
        }
        int unread = 0;
        for (JsonElement e : arr(sub, "notifications")) {
            JsonElement read = e.getAsJsonObject().get("read_at");
            unread += read == null || read.isJsonNull() ? 1 : 0;
        }
        return ok("Subscriber", "subscriber", obj("account_type", s(sub, "account_type"),
                "balances", obj("smile", smile, "balance", obj("ocs_code", "AIRTIME", "value", money(d(sub, "airtime"))),
                        "bundles", held, "name", s(sub, "name"), "phone", s(sub, "msisdn"),
                        "other_balances", obj("opening_balance", money(0), "current_month_balance", money(d(sub, "airtime")),
                                "outstanding_balance", money(outstanding(sub)))),
                "primary_account", obj("name", s(sub, "name"), "phone", s(sub, "msisdn")),
                "updates", obj("android", updates.get("android"), "ios", updates.get("ios")),
                "usage", obj("Data", obj("items", items, "total", units(data, "MB")),
                        "SMS", obj("type", "SMS", "color", "#2E7D32", "percentage", "100", "value", units(held(sub, "sms"), "SMS")),
                        "Voice", obj("type", "Voice", "color", "#6A1B9A", "percentage", "100", "value", units(held(sub, "voice"), "min")),
                        "plan", obj("credit_limit", money(0), "bill_limit", money(0), "current_usage", money(0),
                                "current_balance", money(d(sub, "airtime")), "usage_percentage", "0", "color", "#1565C0")),
                "ads", obj("images", s.db.get("ads"), "last_updated", "2026-01-01 00:00:00"),
                "offers", offers, "notification_counter", unread, "can_send_feedback", true, "can_view_acc_info", true,
                "is_on_mpamba", onMpamba, "can_use_mpamba", true, "is_active_on_mpamba", active,
                "mpamba", obj("is_on_mpamba", onMpamba, "can_use_mpamba", true, "is_active_on_mpamba", active,
                        "minimum_transaction_amount", 50)));
    }

    static double outstanding(JsonObject sub) {
        double total = 0;
        for (JsonElement e : arr(sub, "loans")) {
            total += d(e.getAsJsonObject(), "due_amount");
        }
        return total;
    }

    /** A Pasavute loan: the airtime or data now, repaid from the next top-up. */
    private static String borrow(StubServer s, JsonObject sub, String code, String band) {
        if (outstanding(sub) > 0) {
            throw fail(422, "You have an outstanding Pasavute loan of " + money(outstanding(sub)));
        }
        JsonObject p = find(s.db.getAsJsonObject("pasavute").getAsJsonArray(band), "cbs_code", code);
        if (p == null) {
            throw fail(404, "The Pasavute offer " + code + " was not found");
        }
        if (band.equals("airtime")) {
            sub.addProperty("airtime", d(sub, "airtime") + d(p, "amount"));
        } else {
            addBundle(sub, obj("cbs_code", code, "name", "Pasavute " + s(p, "get"), "category", band,
                    "unit", band.equals("data") ? "MB" : band.equals("sms") ? "SMS" : "min", "amount", d(p, "amount"), "validity_days", 1));
        }
        arr(sub, "loans").add(obj("type", band, "borrowed", s(p, "get"), "date", now(),
                "due", s(p, "pay"), "due_amount", d(p, "repay")));
        return "You have borrowed " + s(p, "get") + ". " + s(p, "pay") + " will be recovered on your next top-up";
    }

    static JsonArray simswaps(StubServer s, JsonObject sub) {
        JsonArray out = new JsonArray();
        JsonArray lines = new JsonArray();
        lines.add(sub);
        for (JsonElement e : arr(sub, "associated")) {
            JsonObject line = s.subscriber(s(e.getAsJsonObject(), "msisdn"));
            if (line != null) {
                lines.add(line);
            }
        }
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            boolean pendingSwap = false;
            for (JsonElement q : arr(line, "swap_requests")) {
                pendingSwap |= s(q.getAsJsonObject(), "status").equals("Pending");
            }
            out.add(obj("msisdn", s(line, "msisdn"), "swappable", !line.has("do_not_swap") || !line.get("do_not_swap").getAsBoolean(),
                    "pending_swap", pendingSwap, "requests", arr(line, "swap_requests")));
        }
        return out;
    }

    /** The caller's own line or one of its associated lines. */
    private static JsonObject ownLine(StubServer s, StubServer.Req r, String msisdn) {
        String m = norm(msisdn);
        if (!m.equals(s(r.owner, "msisdn")) && find(arr(r.owner, "associated"), "msisdn", m) == null) {
            throw fail(422, "The number " + m + " is not one of your lines");
        }
        return s.known(m);
    }

    static void register(StubServer s) {
        s.on("GET", "subscriber", USER, r -> balance(s, r.sub));
        s.on("GET", "subscriber/validity/{msisdn}", USER, r -> ok("Validity", "validity", s(s.known(r.p("msisdn")), "validity")));
        s.on("GET", "subscriber/statements", USER, r -> {
            JsonArray list = new JsonArray();
            JsonArray history = arr(r.sub, "history");
            for (int i = history.size() - 1; i >= 0; i--) {
                JsonObject h = history.get(i).getAsJsonObject();
                boolean credit = d(h, "amount") >= 0;
                list.add(obj("date", s(h, "date"), "type", s(h, "type"), "details", s(h, "details"),
                        "amount", money(Math.abs(d(h, "amount"))), "link", s.base + "files/statement-" + s(r.sub, "msisdn") + ".txt",
                        "bg_color", credit ? "#E8F5E9" : "#FFEBEE", "text_color", credit ? "#2E7D32" : "#C62828"));
            }
            return ok("Statements", "transactonFees", list);
        });

        s.on("GET", "bundle-categories", USER, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("bundle_categories")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.add("media", s.media(s(c, "slug")));
                c.addProperty("cps_identifier", s(c, "slug").toUpperCase(Locale.US));
                c.add("effective_at", null);
                c.add("expires_at", null);
                c.addProperty("sort_order", c.get("id").getAsInt());
                c.addProperty("created_at", "2024-01-01 00:00:00");
                c.addProperty("updated_at", "2024-01-01 00:00:00");
                list.add(c);
            }
            return ok("Bundle categories", "categories", list);
        });
        s.on("GET", "bundles/smile", USER, r -> catalogue(s, r.sub, "smile"));
        s.on("GET", "bundles/{slug}", USER, r -> catalogue(s, r.sub, r.p("slug")));
        s.on("POST", "bundles", USER, r -> {
            JsonObject b = catalogueBundle(s, "cbs_code", r.str("cbs_code"));
            String to = r.opt("msisdn");
            return ok(buy(r.sub, to == null || to.isEmpty() ? r.sub : s.known(to), b));
        });
        s.on("DELETE", "bundles/{cbs_code}", USER, r -> {
            boolean removed = arr(r.sub, "bundles").asList().removeIf(e -> s(e.getAsJsonObject(), "cbs_code").equalsIgnoreCase(r.p("cbs_code")));
            if (!removed) {
                throw fail(404, "You do not have the bundle " + r.p("cbs_code"));
            }
            return ok("The bundle has been removed");
        });
        s.on("POST", "bundles/favourite", USER, r -> {
            JsonObject b = catalogueBundle(s, "cbs_code", r.str("cbs_code"));
            if (!contains(arr(r.sub, "favourites"), s(b, "cbs_code"))) {
                arr(r.sub, "favourites").add(s(b, "cbs_code"));
            }
            return ok(s(b, "name") + " added to favourites");
        });
        s.on("DELETE", "bundles/favourite/{cbs_code}", USER, r -> {
            if (!arr(r.sub, "favourites").asList().removeIf(e -> e.getAsString().equalsIgnoreCase(r.p("cbs_code")))) {
                throw fail(404, "The bundle is not among your favourites");
            }
            return ok("Removed from favourites");
        });
        s.on("GET", "bundles/yanga/{phone}", USER, r -> {
            s.known(r.p("phone"));
            JsonArray data = new JsonArray();
            JsonArray voice = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("yanga")) {
                JsonObject y = e.getAsJsonObject();
                (s(y, "type").equals("Data") ? data : voice).add(obj("bundleCacheId", s(y, "id"), "name", s(y, "name"),
                        "description", s(y, "description"), "type", s(y, "type"), "size", y.get("size"), "price", y.get("price"),
                        "price_humanized", money(d(y, "price"))));
            }
            return ok("Yanga bundles", "bundles", obj("Data", data, "Voice", voice));
        });
        s.on("POST", "bundles/yanga", USER, r -> {
            JsonObject y = find(s.db.getAsJsonArray("yanga"), "id", r.str("bundle_cache_id"));
            if (y == null) {
                throw fail(404, "The bundle was not found");
            }
            chargeAirtime(r.sub, d(y, "price"), s(y, "name"));
            addBundle(r.sub, obj("cbs_code", "YANGA-" + s(y, "id"), "name", s(y, "name"),
                    "category", s(y, "type").equals("Data") ? "data" : "voice", "unit", s(y, "type").equals("Data") ? "MB" : "min",
                    "amount", y.get("size"), "validity_days", 7));
            return ok("You have bought " + s(y, "name"));
        });

        s.on("POST", "topup", USER, r -> {
            JsonObject to = s.known(r.opt("msisdn") == null || r.opt("msisdn").isEmpty() ? s(r.sub, "msisdn") : r.opt("msisdn"));
            JsonObject v = find(s.db.getAsJsonArray("vouchers"), "pin", r.str("voucher").replaceAll("\\s", ""));
            if (v == null || v.get("used").getAsBoolean()) {
                throw fail(422, "The voucher is invalid or has already been used");
            }
            v.addProperty("used", true);
            double amount = d(v, "amount");
            double repaid = Math.min(amount, outstanding(to));
            double left = repaid;
            for (JsonElement e : arr(to, "loans")) {
                JsonObject loan = e.getAsJsonObject();
                double part = Math.min(left, d(loan, "due_amount"));
                loan.addProperty("due_amount", d(loan, "due_amount") - part);
                left -= part;
            }
            arr(to, "loans").asList().removeIf(e -> d(e.getAsJsonObject(), "due_amount") <= 0);
            to.addProperty("airtime", d(to, "airtime") + amount - repaid);
            history(to, "Top up", "Voucher top-up", amount);
            return ok("You have recharged " + money(amount) + (repaid > 0 ? ", " + money(repaid) + " recovered for Pasavute" : ""));
        });
        s.on("POST", "me2u", USER, r -> {
            JsonObject to = s.known(r.str("msisdn"));
            double amount = r.amount("amount");
            if (d(r.sub, "airtime") < amount) {
                throw fail(422, "You do not have enough airtime to send " + money(amount));
            }
            return s.pend(r, s(r.sub, "msisdn"), () -> {
                chargeAirtime(r.sub, amount, "Me2U to " + s(to, "msisdn"));
                to.addProperty("airtime", d(to, "airtime") + amount);
                history(to, "Me2U", "From " + s(r.sub, "msisdn"), amount);
                return "You have sent " + money(amount) + " to " + s(to, "msisdn");
            }, "msisdn", s(to, "msisdn"), "amount", r.opt("amount"));
        });
        s.on("POST", "me2u/bundle", USER, r -> {
            JsonObject to = s.known(r.str("msisdn"));
            JsonObject b = catalogueBundle(s, "cbs_code", r.str("cbs_code"));
            if (d(r.sub, "airtime") < d(b, "price")) {
                throw fail(422, "You do not have enough airtime for " + s(b, "name"));
            }
            return s.pend(r, s(r.sub, "msisdn"), () -> buy(r.sub, to, b), "msisdn", s(to, "msisdn"), "amount", s(b, "price"));
        });

        s.on("GET", "bundle-sharing", USER, r -> {
            Map<String, JsonArray> byChild = new LinkedHashMap<>();
            for (JsonElement e : arr(r.sub, "shares")) {
                JsonObject sh = e.getAsJsonObject();
                JsonObject b = find(s.db.getAsJsonArray("bundles"), "cbs_code", s(sh, "cbs_code"));
                byChild.computeIfAbsent(s(sh, "msisdn"), k -> new JsonArray()).add(obj("msisdn", s(sh, "msisdn"),
                        "cbs_code", s(sh, "cbs_code"), "balance_account", b == null ? s(sh, "cbs_code") : s(b, "name"),
                        "amount_shared", units(d(sh, "limit"), "MB"), "amount_used", units(d(sh, "used"), "MB"),
                        "percentage", d(sh, "limit") == 0 ? 0 : d(sh, "used") * 100 / d(sh, "limit"),
                        "start_time", s(sh, "start_time"), "end_time", s(sh, "end_time"), "color", "#1565C0",
                        "icon_name", "fa-wifi", "icon_font", "fa", "fa_unicode", "", "icon_color", "#FFFFFF"));
            }
            JsonArray relations = new JsonArray();
            byChild.forEach((m, list) -> {
                JsonObject child = s.subscriber(m);
                relations.add(obj("msisdn", m, "name", child == null ? m : s(child, "name"), "relationships", list));
            });
            return ok("Bundle sharing", "data", obj("relationship_type", relations.isEmpty() ? "none" : "is_parent", "relations", relations));
        });
        s.on("POST", "bundle-sharing", USER, r -> {
            JsonObject to = s.known(r.str("msisdn"));
            String code = r.str("cbs_code");
            double limit = r.amount("limit");
            JsonObject mine = find(arr(r.sub, "bundles"), "cbs_code", code);
            if (mine == null) {
                throw fail(422, "You do not have the bundle " + code + " to share");
            }
            if (d(mine, "amount") < limit) {
                throw fail(422, "Your " + s(mine, "name") + " has only " + units(d(mine, "amount"), "MB") + " left");
            }
            if (to == r.sub) {
                throw fail(422, "You cannot share a bundle with yourself");
            }
            String end = r.opt("end_time");
            return s.pend(r, s(r.sub, "msisdn"), () -> {
                mine.addProperty("amount", d(mine, "amount") - limit);
                arr(r.sub, "shares").add(obj("msisdn", s(to, "msisdn"), "cbs_code", code, "limit", limit, "used", 0,
                        "start_time", now(), "end_time", end == null ? "" : end));
                return "You are now sharing " + units(limit, "MB") + " with " + s(to, "msisdn");
            }, "msisdn", s(to, "msisdn"), "amount", r.opt("limit"));
        });
        s.on("POST", "bundle-sharing/delete", USER, r -> {
            String m = norm(r.str("msisdn"));
            String code = r.str("cbs_code");
            if (!arr(r.sub, "shares").asList().removeIf(e -> s(e.getAsJsonObject(), "msisdn").equals(m)
                    && s(e.getAsJsonObject(), "cbs_code").equalsIgnoreCase(code))) {
                throw fail(404, "You are not sharing " + code + " with " + m);
            }
            return ok("Bundle sharing with " + m + " has stopped");
        });
        s.on("POST", "bundle-sharing/parent/delete", USER, r -> {
            JsonObject parent = s.known(r.str("msisdn"));
            String code = r.str("cbs_code");
            String me = s(r.sub, "msisdn");
            if (!arr(parent, "shares").asList().removeIf(e -> s(e.getAsJsonObject(), "msisdn").equals(me)
                    && s(e.getAsJsonObject(), "cbs_code").equalsIgnoreCase(code))) {
                throw fail(404, s(parent, "msisdn") + " is not sharing " + code + " with you");
            }
            return ok("You have left " + s(parent, "msisdn") + "'s bundle sharing");
        });

        s.on("GET", "pasavute", USER, r -> {
            JsonObject bands = s.db.getAsJsonObject("pasavute").deepCopy();
            for (Map.Entry<String, JsonElement> band : bands.entrySet()) {
                for (JsonElement e : band.getValue().getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    o.addProperty("service_fee", money(d(o, "repay") - d(o, "amount")));
                    o.addProperty("bundle", s(o, "get"));
                    o.addProperty("usage", 0);
                }
            }
            return ok("Pasavute", "bands", bands);
        });
        s.on("GET", "pasavute/loans", USER, r -> ok("Loans", "loans", arr(r.sub, "loans")));
        s.on("POST", "pasavute", USER, r -> ok(borrow(s, r.sub, r.str("cbs_code"), "airtime")));
        s.on("POST", "pasavute/data", USER, r -> {
            String code = r.str("cbs_code");
            JsonObject bands = s.db.getAsJsonObject("pasavute");
            for (String band : new String[]{"data", "sms", "voice"}) {
                if (find(bands.getAsJsonArray(band), "cbs_code", code) != null) {
                    return ok(borrow(s, r.sub, code, band));
                }
            }
            throw fail(404, "The Pasavute offer " + code + " was not found");
        });

        s.on("GET", "services/gsm", USER, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("gsm_services")) {
                JsonObject g = e.getAsJsonObject();
                boolean on = contains(arr(r.sub, "gsm"), s(g, "code"));
                list.add(obj("id", s(g, "id"), "code", s(g, "code"), "name", s(g, "name"),
                        "status", on ? "Active" : "Inactive", "can_deactivate", on));
            }
            return ok("GSM services", "services", list);
        });
        s.on("POST", "services/gsm", USER, r -> {
            JsonObject g = find(s.db.getAsJsonArray("gsm_services"), "code", r.str("code"));
            if (g == null) {
                throw fail(404, "The service was not found");
            }
            if (contains(arr(r.sub, "gsm"), s(g, "code"))) {
                throw fail(422, s(g, "name") + " is already active");
            }
            arr(r.sub, "gsm").add(s(g, "code"));
            return ok(s(g, "name") + " has been activated");
        });
        s.on("DELETE", "services/gsm/{id}/{code}", USER, r -> {
            if (!arr(r.sub, "gsm").asList().removeIf(e -> e.getAsString().equalsIgnoreCase(r.p("code")))) {
                throw fail(404, "The service is not active on your line");
            }
            return ok("The service has been deactivated");
        });

        s.on("GET", "rate-plans", USER, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("rate_plans")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                boolean active = contains(arr(r.sub, "rate_plans"), s(p, "code"));
                p.addProperty("status", active ? "active" : "inactive");
                // A plan runs to the end of the month; what is left of its allowance shows while it is on.
                p.addProperty("expiration_date", active ? LocalDate.now().withDayOfMonth(LocalDate.now().lengthOfMonth()).toString() : "");
                p.addProperty("remaining_balance", active ? s(p, "allowance") : "0");
                list.add(p);
            }
            return ok("Rate plans", "rate_plans", list);
        });
        s.on("PUT", "rate-plans", USER, r -> {
            JsonObject p = find(s.db.getAsJsonArray("rate_plans"), "code", r.str("code"));
            if (p == null) {
                throw fail(404, "The rate plan was not found");
            }
            if (contains(arr(r.sub, "rate_plans"), s(p, "code"))) {
                throw fail(422, "You are already on " + s(p, "name"));
            }
            if (p.get("supplementary_offering").getAsInt() == 0) {
                arr(r.sub, "rate_plans").asList().removeIf(e -> {
                    JsonObject q = find(s.db.getAsJsonArray("rate_plans"), "code", e.getAsString());
                    return q != null && q.get("supplementary_offering").getAsInt() == 0;
                });
            }
            arr(r.sub, "rate_plans").add(s(p, "code"));
            return ok("You are now on " + s(p, "name"));
        });
        s.on("DELETE", "rate-plans/{code}", USER, r -> {
            JsonObject p = find(s.db.getAsJsonArray("rate_plans"), "code", r.p("code"));
            if (p == null || !contains(arr(r.sub, "rate_plans"), s(p, "code"))) {
                throw fail(404, "You are not on this rate plan");
            }
            if (p.get("supplementary_offering").getAsInt() == 0) {
                throw fail(422, "Your main rate plan cannot be removed; switch to another one instead");
            }
            arr(r.sub, "rate_plans").asList().removeIf(e -> e.getAsString().equals(s(p, "code")));
            return ok(s(p, "name") + " has been removed");
        });

        s.on("GET", "keep-my-number", USER, r -> ok("Keep my number", "bands", s.db.get("keep_number_bands")));
        s.on("POST", "keep-my-number", USER, r -> {
            JsonObject line = ownLine(s, r, r.str("msisdn"));
            JsonObject band = find(s.db.getAsJsonArray("keep_number_bands"), "years", r.str("years"));
            if (band == null) {
                throw fail(422, "Please choose a valid period");
            }
            chargeAirtime(r.sub, Double.parseDouble(s(band, "price")), "Keep my number " + s(line, "msisdn"));
            line.addProperty("validity", LocalDate.parse(s(line, "validity")).plusYears(band.get("years").getAsInt()).toString());
            return ok(s(line, "msisdn") + " is now kept until " + s(line, "validity"));
        });

        s.on("GET", "simswaps", USER, r -> ok("SIM swaps", "data", simswaps(s, r.owner)));
        s.on("POST", "simswaps/do-not-swap", USER, r -> {
            ownLine(s, r, r.str("msisdn")).addProperty("do_not_swap", true);
            return ok("The number is now protected from SIM swaps", "data", simswaps(s, r.owner));
        });
        s.on("DELETE", "simswaps/do-not-swap/{msisdn}", USER, r -> {
            JsonObject line = ownLine(s, r, r.p("msisdn"));
            return s.pend(r, s(line, "msisdn"), () -> {
                line.addProperty("do_not_swap", false);
                return s(line, "msisdn") + " can be swapped again";
            }, "msisdn", s(line, "msisdn"), "amount", "");
        });
        s.on("DELETE", "simswaps/cancel/{msisdn}", USER, r -> {
            JsonObject line = ownLine(s, r, r.p("msisdn"));
            JsonObject q = find(arr(line, "swap_requests"), "status", "Pending");
            if (q == null) {
                throw fail(404, "There is no pending SIM swap on " + s(line, "msisdn"));
            }
            q.addProperty("status", "Cancelled");
            q.addProperty("cancelled_at", now());
            return ok("The SIM swap has been cancelled", "data", simswaps(s, r.owner));
        });
        s.on("POST", "register-number", USER, r -> {
            JsonObject line = s.known(r.str("msisdn"));
            String sim = r.str("sim_card_number");
            String name = r.str("name");
            if (!sim.equals(s(line, "sim_card_number"))) {
                throw fail(422, "The SIM card number does not match " + s(line, "msisdn"));
            }
            return s.pend(r, s(line, "msisdn"), () -> {
                line.addProperty("name", name);
                line.addProperty("registered", true);
                return s(line, "msisdn") + " is now registered to " + name;
            }, "msisdn", s(line, "msisdn"), "amount", "");
        });

        s.on("GET", "faqs", USER, r -> ok("FAQs", "data", s.db.get("faqs")));
        s.on("GET", "issues", USER, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("issue_categories")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                for (JsonElement t : c.getAsJsonArray("types")) {
                    t.getAsJsonObject().add("category_id", c.get("id"));
                }
                list.add(obj("category", c));
            }
            return obj("message", "Issues", "data", list);
        });
        s.on("POST", "issues", USER, r -> {
            JsonObject c = find(s.db.getAsJsonArray("issue_categories"), "id", r.str("category_id"));
            if (c == null || find(c.getAsJsonArray("types"), "id", r.str("type_id")) == null) {
                throw fail(422, "Please choose a valid category and type");
            }
            String ref = s.nextId("INC");
            arr(s.db, "issues").add(obj("reference", ref, "msisdn", s(r.sub, "msisdn"), "location", r.str("location"),
                    "category_id", r.opt("category_id"), "type_id", r.opt("type_id"),
                    "latitude", r.opt("latitude"), "longitude", r.opt("longitude"), "created_at", now()));
            return ok("Thank you. Your report has been received, reference " + ref);
        });
        s.on("POST", "rate-us", USER, r -> {
            JsonObject rating = r.body.deepCopy();
            rating.addProperty("msisdn", s(r.sub, "msisdn"));
            arr(s.db, "ratings").add(rating);
            return ok("Thank you for rating us");
        });
        // Each stream's link is its media on this stand-in; the player fetches it without a session
        s.on("GET", "streams", USER, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("streams")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                m.addProperty("stream_link", s.base + "streams/" + s(m, "id") + "/live.wav");
                list.add(m);
            }
            return ok("Streams", "streams", list);
        });
        s.on("GET", "streams/{id}/live.wav", StubServer.Auth.NONE, r -> {
            JsonObject m = find(s.db.getAsJsonArray("streams"), "id", r.p("id"));
            if (m == null || !m.get("isLive").getAsBoolean()) {
                throw fail(404, "This match is not live");
            }
            return new StubServer.Blob("audio/wav", wav());
        });
        s.on("GET", "smile-rewards/merchandises", USER, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("merchandise")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                JsonArray media = s.media(s(m, "name"));
                media.get(0).getAsJsonObject().add("custom_properties", obj("color", s(m, "color")));
                m.add("media", media);
                list.add(m);
            }
            return ok("Merchandise", "merchandises", list);
        });
    }
}
