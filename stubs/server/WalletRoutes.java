/*
 * Stand-in for the app's server, mobile-money wallet family (mpamba/...): balance, statements,
 * registration, activation and PINs, transfers with their KYC look-up, bills, merchants and
 * agents, airtime and bundles from the wallet, receipts, fees, saved accounts (beneficiaries),
 * debit cards and e-ticketing. Every payment checks the x-pin header and the wallet balance.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubs.server.StubServer.Auth.USER;
import static stubs.server.StubServer.arr;
import static stubs.server.StubServer.d;
import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.find;
import static stubs.server.StubServer.money;
import static stubs.server.StubServer.now;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.ok;
import static stubs.server.StubServer.s;

final class WalletRoutes {

    private WalletRoutes() {
    }

    static JsonObject wallet(JsonObject sub) {
        if (!sub.has("wallet")) {
            throw fail(422, s(sub, "msisdn") + " is not registered on Mpamba");
        }
        JsonObject w = sub.getAsJsonObject("wallet");
        if (!w.get("active").getAsBoolean()) {
            throw fail(422, "The Mpamba account of " + s(sub, "msisdn") + " is not active");
        }
        return w;
    }

    /** The x-pin header against the caller's wallet PIN. */
    static JsonObject checkPin(StubServer.Req r) {
        JsonObject w = wallet(r.sub);
        String pin = r.headers.getFirst("x-pin");
        if (pin == null || pin.isEmpty()) {
            throw fail(422, "Please enter your Mpamba PIN");
        }
        if (!pin.equals(s(w, "pin"))) {
            throw fail(422, "Incorrect PIN");
        }
        return w;
    }

    static double fee(StubServer s, String type, double amount) {
        JsonObject t = find(s.db.getAsJsonArray("transaction_fees"), "type", type);
        if (t != null) {
            for (JsonElement e : t.getAsJsonArray("fees")) {
                JsonObject band = e.getAsJsonObject();
                if (amount >= d(band, "minimum") && amount <= d(band, "maximum")) {
                    return d(band, "fee");
                }
            }
        }
        return 0;
    }

    /** Takes amount + fee from the wallet, or refuses when the balance is too low. */
    static String debit(StubServer s, JsonObject sub, double amount, double fee, String type, String description) {
        JsonObject w = wallet(sub);
        if (d(w, "balance") < amount + fee) {
            throw fail(422, "You do not have enough money in your Mpamba account. Balance: " + money(d(w, "balance")));
        }
        w.addProperty("balance", d(w, "balance") - amount - fee);
        return entry(s, w, type, -amount, fee, description);
    }

    static String credit(StubServer s, JsonObject sub, double amount, String type, String description) {
        JsonObject w = wallet(sub);
        w.addProperty("balance", d(w, "balance") + amount);
        return entry(s, w, type, amount, 0, description);
    }

    private static String entry(StubServer s, JsonObject w, String type, double amount, double fee, String description) {
        String id = s.nextId("MP");
        arr(w, "transactions").add(obj("trans_id", id, "transaction_type", type, "amount", amount, "charge", fee,
                "description", description, "transaction_date", now()));
        return id;
    }

    /** The receipt (mpamba.Data / receipts.Receipt shape), kept in the payer's wallet. */
    static JsonObject receipt(StubServer s, JsonObject from, String id, String dest, String destName, double amount,
                              double fee, double cashout, String description) {
        JsonObject data = obj("id", arr(wallet(from), "receipts").size() + 1, "transaction_id", id, "date", now(),
                "msisdn", s(from, "msisdn"), "account", dest, "account_name", destName,
                "source_account", s(from, "msisdn"), "source_account_name", s(from, "name"),
                "destination_account", dest, "destination_account_name", destName, "amount", (int) amount,
                "description", description, "price", money(amount + fee + cashout), "token", null,
                "transaction_fee", money(fee), "cashout_fee", money(cashout), "transaction_fee_raw", fee,
                "cashout_fee_raw", cashout, "created_at", now(), "updated_at", now());
        arr(wallet(from), "receipts").add(data);
        return data;
    }

    static JsonObject[] product(StubServer s, String id) {
        for (JsonElement g : s.db.getAsJsonArray("service_groups")) {
            for (JsonElement b : g.getAsJsonObject().getAsJsonArray("billers")) {
                JsonObject p = find(b.getAsJsonObject().getAsJsonArray("products"), "id", id);
                if (p != null) {
                    return new JsonObject[]{p, b.getAsJsonObject()};
                }
            }
        }
        throw fail(404, "The service " + id + " was not found");
    }

    private static JsonObject productJson(StubServer s, JsonObject p, JsonObject biller, boolean withBiller) {
        JsonArray fields = new JsonArray();
        int order = 0;
        for (JsonElement e : arr(p.deepCopy(), "form_fields")) {
            JsonObject f = e.getAsJsonObject();
            fields.add(obj("id", ++order, "biller_product_id", p.get("id"), "name", s(f, "name"), "label", s(f, "label"),
                    "type", s(f, "type"), "order", order, "primary", order == 1 ? 1 : 0, "options", new JsonArray(),
                    "created_at", now(), "updated_at", now()));
        }
        JsonArray packages = new JsonArray();
        for (JsonElement e : arr(p.deepCopy(), "packages")) {
            JsonObject k = e.getAsJsonObject();
            packages.add(obj("id", k.get("id"), "name", s(k, "name"), "amount", k.get("amount"), "price", money(d(k, "amount")),
                    "biller_product_id", p.get("id"), "provider_id", biller.get("id"), "created_at", now(), "updated_at", now()));
        }
        JsonObject o = obj("id", p.get("id"), "biller_id", biller.get("id"), "name", s(p, "name"), "identifier", s(p, "identifier"),
                "identifier_type", 1, "command_id", "PayBill", "factory_class", "", "validation_factory", "",
                "form_fields", fields, "packages", packages, "token_retrieval_id", null, "transaction_type_id", null,
                "validation_url", null, "created_at", now(), "updated_at", now());
        if (withBiller) {
            o.add("biller", billerJson(s, biller, false));
        }
        return o;
    }

    private static JsonObject billerJson(StubServer s, JsonObject b, boolean withProducts) {
        JsonArray products = new JsonArray();
        if (withProducts) {
            for (JsonElement e : b.getAsJsonArray("products")) {
                products.add(productJson(s, e.getAsJsonObject(), b, false));
            }
        }
        return obj("id", b.get("id"), "name", s(b, "name"), "type_id", b.get("id"), "media", s.media(s(b, "name")),
                "products", products, "shouldBeExpanded", false, "created_at", now(), "updated_at", now());
    }

    private static JsonArray groups(StubServer s) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.db.getAsJsonArray("service_groups")) {
            JsonObject g = e.getAsJsonObject();
            JsonArray billers = new JsonArray();
            for (JsonElement b : g.getAsJsonArray("billers")) {
                billers.add(billerJson(s, b.getAsJsonObject(), true));
            }
            list.add(obj("id", g.get("id"), "name", s(g, "name"), "media", s.media(s(g, "name")), "billers", billers,
                    "created_at", now(), "updated_at", now()));
        }
        return list;
    }

    /**
     * Checks a bill or subscription payment before it is made: the product, the account at the
     * biller and the amount (a package times months, or the amount typed).
     */
    private static JsonObject validation(StubServer s, StubServer.Req r) {
        JsonObject[] pb = product(s, r.str("product_id"));
        JsonObject p = pb[0];
        String reference = r.opt("reference");
        JsonArray fields = arr(p.deepCopy(), "form_fields");
        if ((reference == null || reference.isEmpty()) && !fields.isEmpty()) {
            reference = r.str(s(fields.get(0).getAsJsonObject(), "name"));
        }
        if (reference == null || reference.isEmpty()) {
            throw fail(422, "The reference field is required.");
        }
        String name = reference;
        if (p.has("accounts")) {
            if (!p.getAsJsonObject("accounts").has(reference)) {
                throw fail(422, "The account " + reference + " was not found at " + s(pb[1], "name"));
            }
            name = p.getAsJsonObject("accounts").get(reference).getAsString();
        }
        String packageId = r.opt("package_id");
        double amount;
        String months = r.opt("months");
        if (packageId != null && !packageId.isEmpty() && !packageId.equals("0")) {
            JsonObject k = find(arr(p, "packages"), "id", packageId);
            if (k == null) {
                throw fail(404, "The package was not found");
            }
            amount = d(k, "amount") * Math.max(1, months == null || months.isEmpty() ? 1 : Integer.parseInt(months));
        } else {
            amount = r.amount("amount");
        }
        double fee = fee(s, "bill", amount);
        return obj("account_name", name, "amount", (int) amount, "product_id", p.get("id"),
                "package_id", packageId == null || packageId.isEmpty() ? null : Integer.valueOf(packageId),
                "transaction_fee", money(fee), "months", months == null ? "" : months, "reference", reference,
                "addon", r.opt("addon") == null ? "" : r.opt("addon"), "price", money(amount + fee),
                "view_type", r.opt("view_type") == null ? "" : r.opt("view_type"),
                "description", r.opt("description") == null ? s(p, "name") : r.opt("description"),
                "code", 200, "remark", "The account " + reference + " is valid");
    }

    /** Pays a validated bill: re-checks it, then takes the money and writes the receipt. */
    private static JsonObject payBill(StubServer s, StubServer.Req r) {
        checkPin(r);
        JsonObject v = validation(s, r);
        JsonObject[] pb = product(s, r.str("product_id"));
        double amount = d(v, "amount");
        double fee = fee(s, "bill", amount);
        String id = debit(s, r.sub, amount, fee, "Bill payment", s(pb[1], "name") + " " + s(v, "reference"));
        return ok("Payment successful", "data", receipt(s, r.sub, id, s(v, "reference"), s(v, "account_name"), amount, fee, 0,
                s(pb[1], "name") + " - " + s(v, "description")));
    }

    private static void checkNewPin(String pin) {
        if (!pin.matches("\\d{4}")) {
            throw fail(422, "The PIN must be 4 digits");
        }
    }

    private static JsonObject till(StubServer s, String code) {
        JsonObject t = find(s.db.getAsJsonArray("tills"), "code", code);
        if (t == null) {
            throw fail(422, "The merchant code " + code + " was not found");
        }
        return t;
    }

    private static JsonObject kyc(String name, double amount, Object productId, double fee, String reference, double cashout,
                                  String description, boolean withCashout) {
        return obj("account_name", name, "amount", (int) amount, "product_id", productId, "transaction_fee", money(fee),
                "reference", reference, "price", money(amount + fee + cashout), "cashout_fee", money(cashout),
                "description", description, "with_cashout_fee", withCashout);
    }

    private static JsonObject beneficiaryJson(JsonObject b) {
        return obj("id", b.get("id"), "biller_product_id", b.get("biller_product_id"), "key", s(b, "key"),
                "value", s(b, "value"), "name", s(b, "name"));
    }

    private static JsonObject beneficiary(StubServer.Req r) {
        JsonObject b = find(arr(r.sub, "beneficiaries"), "id", r.p("id"));
        if (b == null) {
            throw fail(404, "The saved account was not found");
        }
        return b;
    }

    static void register(StubServer s) {
        s.on("GET", "mpamba/account", USER, r -> ok("Balance", "balance", money(d(checkPin(r), "balance"))));
        s.on("GET", "mpamba/mini-statement", USER, r -> {
            JsonArray list = new JsonArray();
            JsonArray txs = arr(checkPin(r), "transactions");
            for (int i = txs.size() - 1; i >= Math.max(0, txs.size() - 10); i--) {
                JsonObject t = txs.get(i).getAsJsonObject();
                list.add(obj("trans_id", s(t, "trans_id"), "transaction_type", s(t, "transaction_type"),
                        "amount", money(Math.abs(d(t, "amount"))), "charge", money(d(t, "charge")), "description", s(t, "description"),
                        "transaction_date", s(t, "transaction_date"), "transaction_date_raw", s(t, "transaction_date")));
            }
            return ok("Mini statement", "mini_statement", list);
        });
        s.on("GET", "mpamba/receipts", USER, r -> ok("Receipts", "receipts", arr(checkPin(r), "receipts")));
        s.on("POST", "mpamba/register", USER, r -> {
            String pin = r.str("pin");
            checkNewPin(pin);
            if (r.sub.has("wallet")) {
                throw fail(422, "You are already registered on Mpamba");
            }
            r.sub.add("wallet", obj("balance", 0, "pin", pin, "active", true, "transactions", new JsonArray(), "receipts", new JsonArray()));
            return ok("Your Mpamba account has been created");
        });
        s.on("PUT", "mpamba/activate", USER, r -> {
            if (!r.sub.has("wallet")) {
                throw fail(422, "You are not registered on Mpamba");
            }
            JsonObject w = r.sub.getAsJsonObject("wallet");
            if (w.get("active").getAsBoolean()) {
                throw fail(422, "Your Mpamba account is already active");
            }
            if (!r.str("pin").equals(s(w, "pin"))) {
                throw fail(422, "Incorrect PIN");
            }
            w.addProperty("active", true);
            return ok("Your Mpamba account is now active");
        });
        s.on("POST", "mpamba/set-pin", USER, r -> {
            String pin = r.str("new_pin");
            checkNewPin(pin);
            if (!r.sub.has("wallet")) {
                throw fail(422, "You are not registered on Mpamba");
            }
            r.sub.getAsJsonObject("wallet").addProperty("pin", pin);
            return ok("Your Mpamba PIN has been set");
        });
        s.on("POST", "mpamba/change-pin", USER, r -> {
            JsonObject w = checkPin(r);
            String pin = r.str("new_pin");
            checkNewPin(pin);
            if (pin.equals(s(w, "pin"))) {
                throw fail(422, "The new PIN must differ from the current one");
            }
            w.addProperty("pin", pin);
            return ok("Your Mpamba PIN has been changed");
        });

        s.on("POST", "mpamba/kyc/individual/{phone}", USER, r -> {
            JsonObject to = s.known(r.p("phone"));
            wallet(to);
            double amount = r.amount("amount");
            boolean withCashout = r.flag("with_cashout_fee");
            double cashout = withCashout ? fee(s, "withdraw", amount) : 0;
            return ok("Account found", "kyc", kyc(s(to, "name"), amount, 1, fee(s, "send", amount), s(to, "msisdn"), cashout,
                    r.opt("description") == null ? "" : r.opt("description"), withCashout));
        });
        s.on("POST", "mpamba/kyc/merchant/{code}", USER, r -> {
            // The cash-out screen looks agents up here too; their fee is the withdraw fee.
            JsonObject agent = find(s.db.getAsJsonArray("agents"), "code", r.p("code"));
            JsonObject t = agent != null ? agent : till(s, r.p("code"));
            // The pay-merchant screen looks the till up with amount 0 before the amount is typed.
            double amount = "0".equals(r.opt("amount")) ? 0 : r.amount("amount");
            double fee = agent != null ? fee(s, "withdraw", amount) : 0;
            return ok("Merchant found", "kyc", kyc(s(t, "name"), amount, 0, fee, s(t, "code"), 0,
                    r.opt("description") == null ? "" : r.opt("description"), false));
        });
        s.on("POST", "mpamba/send", USER, r -> {
            checkPin(r);
            JsonObject to = s.known(r.str("phone_number"));
            wallet(to);
            if (to == r.sub) {
                throw fail(422, "You cannot send money to yourself");
            }
            double amount = r.amount("amount");
            double fee = fee(s, "send", amount);
            double cashout = r.flag("with_cashout_fee") ? fee(s, "withdraw", amount) : 0;
            String description = r.opt("description") == null ? "" : r.opt("description");
            String id = debit(s, r.sub, amount + cashout, fee, "Send money", "To " + s(to, "msisdn") + " " + description);
            credit(s, to, amount + cashout, "Receive money", "From " + s(r.sub, "msisdn") + " " + description);
            return ok("You have sent " + money(amount) + " to " + s(to, "name"),
                    "data", receipt(s, r.sub, id, s(to, "msisdn"), s(to, "name"), amount, fee, cashout, description));
        });
        s.on("POST", "mpamba/validate/transfer", USER, r -> ok("Validated", "validation", validation(s, r)));
        s.on("POST", "mpamba/validate/subscriptions", USER, r -> ok("Validated", "validation", validation(s, r)));
        s.on("POST", "mpamba/send/merchant", USER, r -> payBill(s, r));
        s.on("POST", "mpamba/pay/service", USER, r -> payBill(s, r));
        s.on("POST", "mpamba/pay/merchant", USER, r -> {
            checkPin(r);
            JsonObject t = till(s, r.str("short_code"));
            double amount = r.amount("amount");
            String description = r.opt("description") == null ? "" : r.opt("description");
            String id = debit(s, r.sub, amount, 0, "Merchant payment", s(t, "name") + " " + description);
            return ok("You have paid " + money(amount) + " to " + s(t, "name"),
                    "data", receipt(s, r.sub, id, s(t, "code"), s(t, "name"), amount, 0, 0, description));
        });
        s.on("POST", "mpamba/withdraw/agent", USER, r -> {
            checkPin(r);
            JsonObject agent = find(s.db.getAsJsonArray("agents"), "code", r.str("agent_code"));
            if (agent == null) {
                throw fail(422, "The agent code " + r.opt("agent_code") + " was not found");
            }
            // The confirm screen sends the price it shows with its "K" taken off: "MK 1,150.00" gives "M 1,150.00".
            r.body.addProperty("amount", r.str("amount").replaceFirst("^M\\s*", ""));
            // That price is the amount with its fee: the fee is the band's whose amount the rest falls in.
            double price = r.amount("amount");
            double fee = -1;
            for (JsonElement band : find(s.db.getAsJsonArray("transaction_fees"), "type", "withdraw").getAsJsonArray("fees")) {
                double f = d(band.getAsJsonObject(), "fee");
                if (fee < 0 && fee(s, "withdraw", price - f) == f) {
                    fee = f;
                }
            }
            if (fee < 0) {
                throw fail(422, "The amount " + money(price) + " is not a cash-out amount with its fee");
            }
            double amount = price - fee;
            String id = debit(s, r.sub, amount, fee, "Cash out", "Agent " + s(agent, "code"));
            return ok("You have withdrawn " + money(amount),
                    "data", receipt(s, r.sub, id, s(agent, "code"), s(agent, "name"), amount, fee, 0,
                            r.opt("description") == null ? "Cash out" : r.opt("description")));
        });
        s.on("POST", "mpamba/recharge", USER, r -> {
            // The confirmation screen only initiates: with no PIN sent, the wallet asks the holder on the
            // handset, which the stand-in takes as approved; a PIN that is sent is checked
            if (r.headers.getFirst("x-pin") != null && !r.headers.getFirst("x-pin").isEmpty()) {
                checkPin(r);
            }
            JsonObject to = s.known(r.str("phone_number"));
            double amount = r.amount("amount");
            debit(s, r.sub, amount, 0, "Airtime", "Airtime for " + s(to, "msisdn"));
            to.addProperty("airtime", d(to, "airtime") + amount);
            LineRoutes.history(to, "Top up", "Mpamba airtime", amount);
            return ok("You have bought " + money(amount) + " airtime for " + s(to, "msisdn"));
        });
        s.on("POST", "mpamba/buy-bundle", USER, r -> {
            checkPin(r);
            JsonObject to = s.known(r.str("msisdn"));
            JsonObject b = LineRoutes.catalogueBundle(s, "cbs_code", r.str("cps_code"));
            debit(s, r.sub, d(b, "price"), 0, "Bundle", s(b, "name") + " for " + s(to, "msisdn"));
            LineRoutes.addBundle(to, b);
            return ok("You have bought " + s(b, "name") + " for " + s(to, "msisdn"));
        });

        s.on("GET", "mpamba/transaction-fees", USER, r -> {
            JsonArray list = new JsonArray();
            int order = 0;
            for (JsonElement e : s.db.getAsJsonArray("transaction_fees")) {
                JsonObject t = e.getAsJsonObject();
                JsonArray fees = new JsonArray();
                int i = 0;
                for (JsonElement f : t.getAsJsonArray("fees")) {
                    JsonObject band = f.getAsJsonObject();
                    fees.add(obj("id", ++i, "order", i, "transaction_type_id", order + 1, "minimum", s(band, "minimum"),
                            "maximum", s(band, "maximum"), "fee", s(band, "fee"), "formatted_min", money(d(band, "minimum")),
                            "formatted_max", money(d(band, "maximum")), "formatted_fee", money(d(band, "fee")),
                            "created_at", now(), "updated_at", now()));
                }
                order++;
                list.add(obj("id", order, "name", s(t, "name"), "order", order, "fees", fees, "created_at", now(), "updated_at", now()));
            }
            return ok("Fees", "transaction_fees", list);
        });
        s.on("GET", "mpamba/merchants", USER, r -> ok("Merchants", "merchants", groups(s)));
        s.on("GET", "mpamba/service-providers", USER, r -> {
            JsonArray favourites = new JsonArray();
            for (JsonElement e : arr(r.sub, "beneficiaries")) {
                JsonObject[] pb = product(s, s(e.getAsJsonObject(), "biller_product_id"));
                if (find(favourites, "id", s(pb[0], "id")) == null) {
                    favourites.add(productJson(s, pb[0], pb[1], true));
                }
            }
            return ok("Services", "services", obj("all", groups(s), "favourites", favourites));
        });

        s.on("GET", "mpamba/beneficiaries", USER, r -> {
            JsonArray products = new JsonArray();
            for (JsonElement e : arr(r.sub, "beneficiaries")) {
                JsonObject b = e.getAsJsonObject();
                JsonObject p = find(products, "id", s(b, "biller_product_id"));
                if (p == null) {
                    JsonObject[] pb = product(s, s(b, "biller_product_id"));
                    p = productJson(s, pb[0], pb[1], true);
                    p.add("beneficiaries", new JsonArray());
                    products.add(p);
                }
                p.getAsJsonArray("beneficiaries").add(beneficiaryJson(b));
            }
            return ok("Saved accounts", "products", products);
        });
        s.on("GET", "mpamba/beneficiaries/biller/{id}", USER, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : arr(r.sub, "beneficiaries")) {
                if (s(e.getAsJsonObject(), "biller_product_id").equals(r.p("id"))) {
                    list.add(beneficiaryJson(e.getAsJsonObject()));
                }
            }
            return ok("Saved accounts", "beneficiaries", list);
        });
        s.on("POST", "mpamba/beneficiaries", USER, r -> {
            String productId = r.str("biller_product_id");
            product(s, productId);
            String value = r.str("value");
            for (JsonElement e : arr(r.sub, "beneficiaries")) {
                JsonObject b = e.getAsJsonObject();
                if (s(b, "biller_product_id").equals(productId) && s(b, "value").equals(value)) {
                    throw fail(422, "This account is already saved");
                }
            }
            arr(r.sub, "beneficiaries").add(obj("id", ++s.seq, "biller_product_id", Integer.valueOf(productId),
                    "key", r.str("key"), "value", value, "name", r.str("name")));
            return ok("The account has been saved");
        });
        s.on("PATCH", "mpamba/beneficiaries/{id}", USER, r -> {
            JsonObject b = beneficiary(r);
            String productId = r.opt("biller_product_id");
            if (productId != null && !productId.equals("0")) {
                product(s, productId);
                b.addProperty("biller_product_id", Integer.valueOf(productId));
            }
            b.addProperty("name", r.str("name"));
            b.addProperty("value", r.str("value"));
            if (r.opt("key") != null) {
                b.addProperty("key", r.opt("key"));
            }
            return ok("The saved account has been updated");
        });
        s.on("DELETE", "mpamba/beneficiaries/{id}", USER, r -> {
            arr(r.sub, "beneficiaries").remove(beneficiary(r));
            return ok("The saved account has been deleted");
        });

        s.on("GET", "mpamba/debit-card/metadata", USER, r -> {
            JsonObject card = s.db.getAsJsonObject("debit_card").deepCopy();
            for (JsonElement e : card.getAsJsonArray("collection_points")) {
                e.getAsJsonObject().addProperty("created_at", now());
                e.getAsJsonObject().addProperty("updated_at", now());
            }
            return ok("Debit card", "data", card);
        });
        s.on("POST", "mpamba/debit-card/apply", USER, r -> {
            JsonObject w = checkPin(r);
            JsonObject card = s.db.getAsJsonObject("debit_card");
            JsonObject type = find(card.getAsJsonArray("card_types"), "value", r.str("card_type"));
            String pointKey = r.str("collection_point");
            JsonObject point = find(card.getAsJsonArray("collection_points"), "id", pointKey);
            point = point != null ? point : find(card.getAsJsonArray("collection_points"), "name", pointKey);
            if (type == null || point == null) {
                throw fail(422, "Please choose a card type and a collection point");
            }
            if (w.has("card")) {
                throw fail(422, "You have already applied for a debit card");
            }
            debit(s, r.sub, Double.parseDouble(s(type, "fees")), 0, "Debit card", s(type, "label"));
            w.add("card", obj("type", s(type, "value"), "collection_point", s(point, "name"), "status", "processing"));
            return ok("Your " + s(type, "label") + " will be ready for collection at " + s(point, "name"));
        });

        s.on("GET", "mpamba/ticketing/events", USER, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("ticketing")) {
                JsonObject svc = e.getAsJsonObject();
                JsonArray events = new JsonArray();
                for (JsonElement ev : svc.getAsJsonArray("events")) {
                    events.add(obj("EventCode", s(ev.getAsJsonObject(), "EventCode"), "eventName", s(ev.getAsJsonObject(), "eventName")));
                }
                list.add(obj("ServiceCode", s(svc, "ServiceCode"), "ServiceName", s(svc, "ServiceName"), "events", events));
            }
            return ok("Events", "data", list);
        });
        s.on("GET", "mpamba/ticketing/events/{eventCode}/categories", USER, r -> {
            JsonObject ev = event(s, r.p("eventCode"));
            JsonArray list = new JsonArray();
            for (JsonElement e : ev.getAsJsonArray("categories")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("EventCode", s(ev, "EventCode"));
                c.addProperty("OwnerCode", s(ev, "OwnerCode"));
                list.add(c);
            }
            return ok("Categories", "data", list);
        });
        s.on("GET", "mpamba/ticketing/validate/{msisdn}", USER, r -> {
            JsonObject c = s.known(r.p("msisdn"));
            wallet(c);
            return ok("Customer found", "data", obj("card_number", s(c, "msisdn"), "full_name", s(c, "name"),
                    "phone_number", s(c, "msisdn")));
        });
        s.on("POST", "mpamba/ticketing/pay/{eventCode}/{categoryCode}", USER, r -> {
            checkPin(r);
            JsonObject ev = event(s, r.p("eventCode"));
            JsonObject c = find(ev.getAsJsonArray("categories"), "CategoryCode", r.p("categoryCode"));
            if (c == null) {
                throw fail(404, "The ticket category was not found");
            }
            String id = debit(s, r.sub, d(c, "Price"), 0, "Ticket", s(ev, "eventName") + " " + s(c, "CategoryName"));
            receipt(s, r.sub, id, s(ev, "EventCode"), s(ev, "eventName"), d(c, "Price"), 0, 0, s(c, "CategoryName") + " ticket");
            return ok("Your " + s(c, "CategoryName") + " ticket for " + s(ev, "eventName") + " has been sent to you, reference " + id);
        });
    }

    private static JsonObject event(StubServer s, String code) {
        for (JsonElement e : s.db.getAsJsonArray("ticketing")) {
            JsonObject ev = find(e.getAsJsonObject().getAsJsonArray("events"), "EventCode", code);
            if (ev != null) {
                return ev;
            }
        }
        throw fail(404, "The event was not found");
    }
}
