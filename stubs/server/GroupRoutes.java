/*
 * Stand-in for the app's server, savings-group family (mpamba/groups/...): groups with members,
 * roles and permissions, invitations, the group balance, deposits from a wallet and transfers out
 * to another group or a member, each validated first. Calls carry the wallet PIN in x-pin.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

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

final class GroupRoutes {

    private GroupRoutes() {
    }

    /** A money movement worked out from the request: checked by validate, done by transfer. */
    private record Move(String src, String srcName, String dst, String dstName, double amount, double fee, Runnable apply) {
    }

    private static JsonObject group(StubServer s, String code) {
        JsonObject g = find(arr(s.db, "groups"), "code", code);
        if (g == null) {
            throw fail(404, "The group " + code + " was not found");
        }
        return g;
    }

    /** The caller's membership of the group, or 404 when the caller is not in it. */
    private static JsonObject member(StubServer s, StubServer.Req r, String code) {
        JsonObject m = find(arr(group(s, code), "members"), "msisdn", s(r.sub, "msisdn"));
        if (m == null) {
            throw fail(404, "You are not a member of the group " + code);
        }
        return m;
    }

    private static JsonObject role(StubServer s, String key) {
        for (JsonElement e : s.db.getAsJsonArray("group_roles")) {
            JsonObject role = e.getAsJsonObject();
            if (s(role, "id").equals(key) || s(role, "cps_code").equalsIgnoreCase(key) || s(role, "name").equalsIgnoreCase(key)) {
                return role;
            }
        }
        return null;
    }

    private static void allow(StubServer s, StubServer.Req r, String code, String permission) {
        JsonObject role = role(s, s(member(s, r, code), "role_id"));
        if (role == null || !LineRoutes.contains(role.getAsJsonArray("permissions"), permission)) {
            throw fail(403, "Your role in this group does not allow this");
        }
    }

    private static JsonObject roleJson(JsonObject role) {
        return obj("id", role.get("id"), "cps_code", s(role, "cps_code"), "name", s(role, "name"),
                "created_at", "2024-01-01 00:00:00", "updated_at", "2024-01-01 00:00:00");
    }

    /** Why msisdn cannot be invited to the group with that role, or null when it can. */
    private static JsonObject inviteError(StubServer s, JsonObject g, String msisdn, String roleKey) {
        JsonObject sub = s.subscriber(msisdn);
        String error = sub == null ? "The number is not a registered subscriber"
                : !sub.has("wallet") ? "The number is not registered on Mpamba"
                : find(arr(g, "members"), "msisdn", s(sub, "msisdn")) != null ? "The number is already a member"
                : role(s, roleKey == null ? "MEMBER" : roleKey) == null ? "The role " + roleKey + " does not exist" : null;
        return error == null ? null : obj("error", error, "msisdn", msisdn);
    }

    /** Adds a member by invitation: a wallet holder who joins by confirming the invite. */
    private static void invite(StubServer s, JsonObject g, String msisdn, String roleKey) {
        JsonObject sub = s.subscriber(msisdn);
        arr(g, "invites").asList().removeIf(e -> s(e.getAsJsonObject(), "msisdn").equals(s(sub, "msisdn")));
        arr(g, "invites").add(obj("msisdn", s(sub, "msisdn"), "role_id", s(role(s, roleKey == null ? "MEMBER" : roleKey), "id")));
        arr(sub, "notifications").add(obj("id", s.nextId("N"), "title", "Group invitation",
                "body", "You have been invited to join " + s(g, "name") + " (code " + s(g, "code") + ")",
                "hyperlink", null, "read_at", null, "created_at", now()));
    }

    private static void refuse(JsonArray errors) {
        JsonObject body = ok(errors.size() == 1 ? s(errors.get(0).getAsJsonObject(), "error") : "Some members could not be added");
        body.add("errors", errors);
        throw new StubServer.Fail(422, body);
    }

    private static JsonObject balanceOk(JsonObject g, double amount) {
        if (d(g, "balance") < amount) {
            throw fail(422, "The group does not have enough money. Balance: " + money(d(g, "balance")));
        }
        return g;
    }

    private static void groupTx(JsonObject g, String type, double amount, String who) {
        arr(g, "transactions").add(obj("type", type, "amount", amount, "msisdn", who, "date", now()));
    }

    /** kind: "group" (group to group), "member" (group to member), "deposit" (wallet to group). */
    private static Move move(StubServer s, StubServer.Req r, String kind) {
        WalletRoutes.checkPin(r);
        double amount = r.amount("amount");
        String me = s(r.sub, "msisdn");
        if (kind.equals("deposit")) {
            JsonObject to = group(s, r.str("code"));
            return new Move(me, s(r.sub, "name"), s(to, "code"), s(to, "name"), amount, 0, () -> {
                WalletRoutes.debit(s, r.sub, amount, 0, "Group deposit", "Deposit to " + s(to, "name"));
                to.addProperty("balance", d(to, "balance") + amount);
                groupTx(to, "deposit", amount, me);
            });
        }
        allow(s, r, r.p("code"), "transfer_funds");
        JsonObject from = balanceOk(group(s, r.p("code")), amount);
        if (kind.equals("group")) {
            JsonObject to = group(s, r.str("code"));
            if (to == from) {
                throw fail(422, "Please choose another group");
            }
            return new Move(s(from, "code"), s(from, "name"), s(to, "code"), s(to, "name"), amount, 0, () -> {
                from.addProperty("balance", d(from, "balance") - amount);
                to.addProperty("balance", d(to, "balance") + amount);
                groupTx(from, "transfer out", -amount, me);
                groupTx(to, "transfer in", amount, me);
            });
        }
        JsonObject to = s.known(r.str("msisdn"));
        if (find(arr(from, "members"), "msisdn", s(to, "msisdn")) == null) {
            throw fail(422, s(to, "msisdn") + " is not a member of " + s(from, "name"));
        }
        double fee = WalletRoutes.fee(s, "send", amount);
        balanceOk(from, amount + fee);
        return new Move(s(from, "code"), s(from, "name"), s(to, "msisdn"), s(to, "name"), amount, fee, () -> {
            from.addProperty("balance", d(from, "balance") - amount - fee);
            WalletRoutes.credit(s, to, amount, "Group payout", "From group " + s(from, "name"));
            groupTx(from, "payout", -amount - fee, s(to, "msisdn"));
        });
    }

    private static JsonObject validate(StubServer s, StubServer.Req r, String kind) {
        Move m = move(s, r, kind);
        return ok("Validated", "data", obj("account", m.dst(), "account_name", m.dstName(), "amount", (int) m.amount(),
                "source_account", m.src(), "source_account_name", m.srcName(), "destination_account", m.dst(),
                "destination_account_name", m.dstName(), "code", m.dst(), "description", r.opt("description"),
                "price", money(m.amount() + m.fee()), "transaction_fee", money(m.fee()), "transaction_fee_raw", (int) m.fee(),
                "cashout_fee", money(0), "cashout_fee_raw", 0, "third_party_data", null, "trans_id", s.nextId("MW")));
    }

    private static JsonObject transfer(StubServer s, StubServer.Req r, String kind) {
        Move m = move(s, r, kind);
        m.apply().run();
        String id = s.nextId("MW");
        return ok("Transfer successful", "data", obj("id", s.seq, "transaction_id", id, "app_trans_id", id,
                "msisdn", s(r.sub, "msisdn"), "account", m.dst(), "account_name", m.dstName(), "amount", (int) m.amount(),
                "source_account", m.src(), "source_account_name", m.srcName(), "destination_account", m.dst(),
                "destination_account_name", m.dstName(), "description", r.opt("description") == null ? kind : r.opt("description"),
                "price", money(m.amount() + m.fee()), "transaction_fee", money(m.fee()), "transaction_fee_raw", m.fee(),
                "cashout_fee", money(0), "cashout_fee_raw", 0.0, "token", "", "request", kind,
                "committed_at", now(), "created_at", now(), "updated_at", now(), "date", now()));
    }

    static void register(StubServer s) {
        s.on("GET", "mpamba/groups", USER, r -> {
            WalletRoutes.checkPin(r);
            JsonArray list = new JsonArray();
            for (JsonElement e : arr(s.db, "groups")) {
                JsonObject g = e.getAsJsonObject();
                if (find(arr(g, "members"), "msisdn", s(r.sub, "msisdn")) != null) {
                    list.add(obj("code", s(g, "code"), "name", s(g, "name")));
                }
            }
            return ok("Groups", "groups", list);
        });
        s.on("GET", "mpamba/groups/roles", USER, r -> {
            WalletRoutes.checkPin(r);
            JsonArray list = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("group_roles")) {
                list.add(roleJson(e.getAsJsonObject()));
            }
            return ok("Roles", "roles", list);
        });
        s.on("POST", "mpamba/groups", USER, r -> {
            WalletRoutes.checkPin(r);
            String name = r.str("name");
            JsonObject g = obj("code", "MW" + (++s.seq), "name", name, "balance", 0, "created_at", now(),
                    "members", new JsonArray(), "invites", new JsonArray(), "transactions", new JsonArray());
            arr(g, "members").add(obj("msisdn", s(r.sub, "msisdn"), "role_id", s(role(s, "CHAIR"), "id")));
            JsonArray errors = new JsonArray();
            JsonArray members = r.body.has("members") && r.body.get("members").isJsonArray() ? r.body.getAsJsonArray("members") : new JsonArray();
            for (JsonElement e : members) {
                JsonObject m = e.getAsJsonObject();
                JsonObject error = inviteError(s, g, norm(s(m, "msisdn")), s(m, "role_id").isEmpty() ? null : s(m, "role_id"));
                if (error != null) {
                    errors.add(error);
                }
            }
            if (!errors.isEmpty()) {
                refuse(errors);
            }
            for (JsonElement e : members) {
                JsonObject m = e.getAsJsonObject();
                invite(s, g, norm(s(m, "msisdn")), s(m, "role_id").isEmpty() ? null : s(m, "role_id"));
            }
            arr(s.db, "groups").add(g);
            return ok("The group " + name + " has been created", "data", obj("code", s(g, "code")));
        });
        s.on("POST", "mpamba/groups/confirm-invite", USER, r -> {
            WalletRoutes.checkPin(r);
            JsonObject g = group(s, r.str("code"));
            JsonObject inv = find(arr(g, "invites"), "msisdn", s(r.sub, "msisdn"));
            if (inv == null) {
                throw fail(404, "You have no invitation to " + s(g, "name"));
            }
            arr(g, "invites").remove(inv);
            arr(g, "members").add(inv);
            return ok("You have joined " + s(g, "name"));
        });
        s.on("POST", "mpamba/groups/validate/transfer-to-group", USER, r -> validate(s, r, "deposit"));
        s.on("POST", "mpamba/groups/transfer-to-group", USER, r -> transfer(s, r, "deposit"));
        s.on("GET", "mpamba/groups/{code}", USER, r -> {
            WalletRoutes.checkPin(r);
            JsonObject g = group(s, r.p("code"));
            JsonObject role = role(s, s(member(s, r, r.p("code")), "role_id"));
            JsonArray roles = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("group_roles")) {
                roles.add(obj("cps_code", s(e.getAsJsonObject(), "cps_code"), "name", s(e.getAsJsonObject(), "name")));
            }
            JsonArray permissions = new JsonArray();
            int i = 0;
            for (JsonElement p : role.getAsJsonArray("permissions")) {
                permissions.add(obj("id", ++i, "code", p.getAsString(), "name", p.getAsString().replace('_', ' '),
                        "method", "POST", "route", "mpamba/groups/{code}", "pivot", obj("group_permission_id", i, "group_role_id", role.get("id")),
                        "created_at", "2024-01-01 00:00:00", "updated_at", "2024-01-01 00:00:00"));
            }
            JsonObject memberRole = roleJson(role);
            memberRole.add("permissions", permissions);
            return ok("Group", "group", obj("code", s(g, "code"), "name", s(g, "name"), "group_roles", roles, "member_role", memberRole));
        });
        s.on("GET", "mpamba/groups/{code}/balance", USER, r -> {
            WalletRoutes.checkPin(r);
            member(s, r, r.p("code"));
            double balance = d(group(s, r.p("code")), "balance");
            return ok("Balance", "data", obj("balance", money(balance), "balance_raw", String.format(Locale.US, "%.2f", balance)));
        });
        s.on("GET", "mpamba/groups/{code}/members", USER, r -> {
            WalletRoutes.checkPin(r);
            member(s, r, r.p("code"));
            JsonArray list = new JsonArray();
            for (JsonElement e : arr(group(s, r.p("code")), "members")) {
                JsonObject role = role(s, s(e.getAsJsonObject(), "role_id"));
                list.add(obj("msisdn", s(e.getAsJsonObject(), "msisdn"), "role", obj("cps_code", s(role, "cps_code"), "name", s(role, "name"))));
            }
            return ok("Members", "members", list);
        });
        s.on("POST", "mpamba/groups/{code}/members", USER, r -> {
            WalletRoutes.checkPin(r);
            allow(s, r, r.p("code"), "manage_members");
            JsonObject g = group(s, r.p("code"));
            JsonObject error = inviteError(s, g, norm(r.str("msisdn")), r.str("role_id"));
            if (error != null) {
                JsonArray errors = new JsonArray();
                errors.add(error);
                refuse(errors);
            }
            invite(s, g, norm(r.opt("msisdn")), r.opt("role_id"));
            return ok("An invitation has been sent to " + norm(r.opt("msisdn")), "data", obj("code", s(g, "code")));
        });
        s.on("DELETE", "mpamba/groups/{code}/members/{msisdn}", USER, r -> {
            WalletRoutes.checkPin(r);
            allow(s, r, r.p("code"), "manage_members");
            JsonObject g = group(s, r.p("code"));
            JsonObject m = find(arr(g, "members"), "msisdn", norm(r.p("msisdn")));
            if (m == null) {
                throw fail(404, norm(r.p("msisdn")) + " is not a member of this group");
            }
            if (s(m, "msisdn").equals(s(r.sub, "msisdn"))) {
                throw fail(422, "You cannot remove yourself from the group");
            }
            arr(g, "members").remove(m);
            return ok("The member has been removed", "data", new JsonArray());
        });
        s.on("PATCH", "mpamba/groups/{code}/members/{msisdn}/change-role", USER, r -> {
            WalletRoutes.checkPin(r);
            allow(s, r, r.p("code"), "manage_members");
            JsonObject m = find(arr(group(s, r.p("code")), "members"), "msisdn", norm(r.p("msisdn")));
            if (m == null) {
                throw fail(404, norm(r.p("msisdn")) + " is not a member of this group");
            }
            JsonObject oldRole = role(s, r.str("old_role"));
            JsonObject newRole = role(s, r.str("new_role"));
            if (oldRole == null || newRole == null || !s(oldRole, "id").equals(s(m, "role_id"))) {
                throw fail(422, "Please choose a valid role");
            }
            m.addProperty("role_id", s(newRole, "id"));
            return ok("The member is now " + s(newRole, "name"), "data", obj("code", r.p("code")));
        });
        s.on("POST", "mpamba/groups/{code}/validate/transfer-to-group", USER, r -> validate(s, r, "group"));
        s.on("POST", "mpamba/groups/{code}/validate/transfer-to-member", USER, r -> validate(s, r, "member"));
        s.on("POST", "mpamba/groups/{code}/transfer-to-group", USER, r -> transfer(s, r, "group"));
        s.on("POST", "mpamba/groups/{code}/transfer-to-member", USER, r -> transfer(s, r, "member"));
    }
}
