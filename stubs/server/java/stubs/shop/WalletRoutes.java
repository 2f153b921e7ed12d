/*
 * Stands in for the shop API's wallet routes: the wallet's credits and debits, adding money (a
 * wallet-credit line in the cart, credited when the order is placed), paying an order from the
 * wallet, payees (added after a one-time password), transfers to a payee (after the account
 * password and a one-time password, within the wallet's limits), and bank details. One-time
 * passwords go out as mail the shop keeps (Shop.mail). The wallet's part in checkout (offered at the
 * payment step, put on the order at confirm, taken when the order is placed) is applied by
 * CheckoutRoutes with the helpers here. Part of the stand-in server in stubs/server.
 */
package stubs.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.shop.ShopServer.Handler;
import stubs.shop.ShopServer.Request;

final class WalletRoutes {
    private WalletRoutes() {}

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] BANK_FIELDS = {"bank_name", "bank_branch_number", "bank_swift_code", "bank_account_name", "bank_account_number"};

    static void register(Map<String, Handler> routes) {
        routes.put("wallet/getWalletDetail", WalletRoutes::details);
        routes.put("wallet/AddWalletMoney", WalletRoutes::addMoney);
        routes.put("wallet/useWallet", WalletRoutes::useWallet);
        routes.put("wallet/walletAddPayee", WalletRoutes::addPayee);
        routes.put("wallet/confirmPayee", WalletRoutes::confirmPayee);
        routes.put("wallet/deletePayeeList", WalletRoutes::deletePayee);
        routes.put("wallet/wallatPayeeList", WalletRoutes::payees);
        routes.put("wallet/walletTransferMoney", WalletRoutes::transfer);
        routes.put("wallet/confirmTransfer", WalletRoutes::confirmTransfer);
        routes.put("wallet/updateBankDetails", WalletRoutes::bankDetails);
    }

    static Shop.WalletEntry entry(int orderId, double amount, String desc) {
        Shop.WalletEntry e = new Shop.WalletEntry();
        e.order_id = orderId;
        e.amount = amount;
        e.status = "Complete";
        e.date = Shop.today();
        e.desc = desc;
        return e;
    }

    private static JsonObject guest() {
        return ShopServer.result(1, "Please log in to your account.");
    }

    /** An amount the customer typed, in the session's currency, as an amount in the default currency; NaN when not a number. */
    private static double amount(Request r, Shop.Session session, String field) {
        double typed = r.doubleField(field, Double.NaN);
        return typed / r.shop.currency(session.currency).value;
    }

    static JsonObject details(Request r) {
        Shop.Session session = r.session();
        Shop.Customer c = r.shop.customer(session);
        if (c == null) return guest();
        Shop.WalletRules rules = r.shop.catalog.wallet;
        JsonArray credits = new JsonArray(), debits = new JsonArray();
        double in = 0, out = 0;
        synchronized (c) {
            for (Shop.WalletEntry e : c.wallet) {
                JsonObject o = new JsonObject();
                o.addProperty("order_id", String.valueOf(e.order_id));
                o.addProperty("amount", r.shop.format(Math.abs(e.amount), session));
                o.addProperty("status", e.status);
                o.addProperty("date", e.date);
                o.addProperty("desc", e.desc);
                if (e.amount >= 0) {
                    credits.add(o);
                    in += e.amount;
                } else {
                    debits.add(o);
                    out -= e.amount;
                }
            }
        }
        JsonObject record = new JsonObject();
        record.add("credits", credits);
        record.add("debits", debits);
        record.addProperty("credit_count", credits.size());
        record.addProperty("debit_count", debits.size());
        record.addProperty("total_credits", r.shop.format(in, session));
        record.addProperty("total_debits", r.shop.format(out, session));
        record.addProperty("data_terms", rules.terms);
        record.addProperty("min_amount", r.shop.format(rules.min_amount, session));
        record.addProperty("max_amount", r.shop.format(rules.max_amount, session));
        record.addProperty("limit_warning", "You can add between " + r.shop.format(rules.min_amount, session) + " and " + r.shop.format(rules.max_amount, session) + " at a time.");
        record.addProperty("balance", r.shop.format(in - out, session));
        synchronized (c) {
            record.addProperty("wallet_bank_id", c.bank.getOrDefault("wallet_bank_id", "1"));
            for (String key : BANK_FIELDS) record.addProperty(key, c.bank.getOrDefault(key, ""));
        }
        JsonObject reply = ShopServer.result(0, "Your balance is " + r.shop.format(in - out, session) + ".");
        reply.add("walletRecord", record);
        return reply;
    }

    /** Puts (or replaces) a wallet-credit line in the cart, within the wallet's limits. */
    static JsonObject addMoney(Request r) {
        Shop.Session session = r.session();
        if (r.shop.customer(session) == null) return guest();
        Shop.WalletRules rules = r.shop.catalog.wallet;
        double amount = amount(r, session, "amount");
        if (Double.isNaN(amount) || amount < rules.min_amount - 1e-9 || amount > rules.max_amount + 1e-9) {
            return ShopServer.result(1, "Enter an amount between " + r.shop.format(rules.min_amount, session) + " and " + r.shop.format(rules.max_amount, session) + ".");
        }
        synchronized (session) {
            session.cart.removeIf(line -> line.productId == Shop.WALLET_CREDIT_ID);
            Shop.CartLine line = new Shop.CartLine("wallet", Shop.WALLET_CREDIT_ID, 1, new java.util.TreeMap<>());
            line.price = amount;
            session.cart.add(line);
        }
        JsonObject reply = ShopServer.result(0, "Success: " + r.shop.format(amount, session) + " of wallet money is in your cart.");
        reply.addProperty("cart", session.cartCount());
        reply.addProperty("items_price", r.shop.format(amount, session));
        reply.addProperty("total", r.shop.format(CartRoutes.subTotal(r, session), session));
        return reply;
    }

    /** Whether the customer's wallet can pay towards the session's order: money in it, and no wallet money in the cart. */
    static boolean usable(Shop.Session session, Shop.Customer c) {
        if (c == null || c.walletBalance() <= 0) return false;
        synchronized (session) {
            return session.cart.stream().noneMatch(line -> line.productId == Shop.WALLET_CREDIT_ID);
        }
    }

    /** The payment step's walletSystem: the wallet as a way to pay, status 1 when it can pay (null for a guest). */
    static JsonObject paymentOption(Request r, Shop.Session session) {
        Shop.Customer c = r.shop.customer(session);
        if (c == null) return null;
        JsonObject system = new JsonObject();
        system.addProperty("code", "wallet");
        system.addProperty("sort_order", "0");
        system.addProperty("status", usable(session, c) ? 1 : 0);
        system.addProperty("terms", r.shop.catalog.wallet.terms);
        system.addProperty("title", "Wallet balance: " + r.shop.format(c.walletBalance(), session));
        return system;
    }

    /** Pays the order from the wallet first (isWallet 1) or not (0); the other methods pay what the wallet can't. */
    static JsonObject useWallet(Request r) {
        Shop.Session session = r.session();
        Shop.Customer c = r.shop.customer(session);
        if (c == null) return guest();
        boolean use = "1".equals(r.field("isWallet", "0"));
        double total = CheckoutRoutes.due(r, session), balance = c.walletBalance();
        synchronized (session) {
            if (use && session.cart.stream().anyMatch(line -> line.productId == Shop.WALLET_CREDIT_ID)) {
                return ShopServer.result(1, "Wallet money cannot pay for wallet money.");
            }
        }
        if (use && balance <= 0) return ShopServer.result(1, "Your wallet is empty.");
        session.useWallet = use;
        JsonArray methods = new JsonArray();
        if (!use || balance < total) {
            for (Shop.PaymentMethod m : r.shop.catalog.payment_methods) {
                JsonObject o = new JsonObject();
                o.addProperty("code", m.code);
                o.addProperty("title", m.title);
                methods.add(o);
            }
        }
        JsonObject reply = ShopServer.result(0, "");
        reply.addProperty("warning", !use ? "" : balance < total
                ? "Your wallet pays " + r.shop.format(balance, session) + "; choose how to pay the remaining " + r.shop.format(total - balance, session) + "."
                : "Your wallet pays the whole order (" + r.shop.format(total, session) + ").");
        reply.add("payment_methods", methods);
        return reply;
    }

    /** Mails a fresh one-time password to the customer and keeps it for the confirmation. */
    private static JsonObject sendOtp(Request r, Shop.Customer c, String purpose, String email, double amount) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        int seconds = r.shop.catalog.wallet.otp_seconds;
        c.otp = new Shop.Otp(purpose, email, code, amount, System.currentTimeMillis() + seconds * 1000L);
        r.shop.mail.add(new Shop.Mail(c.email, "Your one-time password", "Your one-time password for the " + purpose + " to " + email + " is " + code + "."));
        JsonObject reply = ShopServer.result(0, "A one-time password has been sent to " + c.email + ".");
        reply.addProperty("otp_duration", String.valueOf(seconds));
        return reply;
    }

    /** The pending one-time password of that purpose and e-mail when the code matches in time; else null. */
    private static Shop.Otp checkOtp(Request r, Shop.Customer c, String purpose) {
        Shop.Otp otp = c.otp;
        if (otp == null || !otp.purpose.equals(purpose) || !otp.email.equalsIgnoreCase(r.field("payee_email", "").trim())) return null;
        if (System.currentTimeMillis() > otp.expires || !otp.code.equals(r.field("otp", "").trim())) return null;
        c.otp = null;
        return otp;
    }

    static JsonObject addPayee(Request r) {
        Shop.Customer c = r.shop.customer(r.session());
        if (c == null) return guest();
        Shop.Customer payee = r.shop.customerByEmail(r.field("payee_email", ""));
        if (payee == null) return ShopServer.result(1, "No customer has this e-mail address.");
        if (payee == c) return ShopServer.result(1, "You cannot add yourself as a payee.");
        synchronized (c) {
            if (c.payees.stream().anyMatch(p -> p.customer_id == payee.customer_id)) return ShopServer.result(1, "This payee is already in your list.");
            return sendOtp(r, c, "payee", payee.email, 0);
        }
    }

    static JsonObject confirmPayee(Request r) {
        Shop.Customer c = r.shop.customer(r.session());
        if (c == null) return guest();
        synchronized (c) {
            Shop.Otp otp = checkOtp(r, c, "payee");
            if (otp == null) return ShopServer.result(1, "The one-time password is wrong or has expired.");
            Shop.Payee payee = new Shop.Payee();
            payee.wallet_payee_id = c.payees.stream().mapToInt(p -> p.wallet_payee_id).max().orElse(0) + 1;
            payee.customer_id = r.shop.customerByEmail(otp.email).customer_id;
            payee.date_added = Shop.today();
            c.payees.add(payee);
        }
        return ShopServer.result(0, "Payee added.");
    }

    static JsonObject deletePayee(Request r) {
        Shop.Customer c = r.shop.customer(r.session());
        if (c == null) return guest();
        int id = r.intField("wallet_payee_id", -1);
        synchronized (c) {
            if (!c.payees.removeIf(p -> p.wallet_payee_id == id)) return ShopServer.result(1, "No such payee.");
        }
        return ShopServer.result(0, "Payee deleted.");
    }

    /** What the customer has sent to payees so far (default currency), and how many times. */
    private static double[] sent(Shop.Customer c) {
        double amount = 0, count = 0;
        for (Shop.WalletEntry e : c.wallet) {
            if ("Transferred".equals(e.status)) {
                amount -= e.amount;
                count++;
            }
        }
        return new double[] {amount, count};
    }

    static JsonObject payees(Request r) {
        Shop.Session session = r.session();
        Shop.Customer c = r.shop.customer(session);
        if (c == null) return guest();
        Shop.WalletRules rules = r.shop.catalog.wallet;
        List<Shop.Payee> all;
        double[] sent;
        synchronized (c) {
            all = new ArrayList<>(c.payees);
            sent = sent(c);
        }
        int limit = Math.max(1, r.intField("limit", 10)), from = Math.min(all.size(), (Math.max(1, r.intField("page", 1)) - 1) * limit);
        JsonArray list = new JsonArray();
        for (Shop.Payee p : all.subList(from, Math.min(all.size(), from + limit))) {
            Shop.Customer who = null;
            for (Shop.Customer x : r.shop.catalog.customers) if (x.customer_id == p.customer_id) who = x;
            JsonObject o = new JsonObject();
            o.addProperty("wallet_payee_id", String.valueOf(p.wallet_payee_id));
            o.addProperty("customer_id", String.valueOf(p.customer_id));
            o.addProperty("payee_email", who.email);
            o.addProperty("date_added", p.date_added);
            o.addProperty("name", who.firstname + " " + who.lastname);
            list.add(o);
        }
        double rate = r.shop.currency(session.currency).value;
        JsonObject reply = ShopServer.result(0, "");
        reply.addProperty("error_amount_limit", "You can send at most " + r.shop.format(rules.total_amount_limit, session) + " in all.");
        reply.addProperty("maximum_transaction_amount", r.shop.format(rules.max_transfer, session));
        reply.addProperty("minimum_transaction_amount", r.shop.format(rules.min_transfer, session));
        reply.add("payee", list);
        reply.addProperty("remaining_amount", (int) Math.floor((rules.total_amount_limit - sent[0]) * rate));
        reply.addProperty("remaining_limit", String.valueOf(rules.total_transaction_limit - (int) sent[1]));
        reply.addProperty("total_amount_limit", (int) Math.round(rules.total_amount_limit * rate));
        reply.addProperty("total_payee", all.size());
        reply.addProperty("total_transact_amount", r.shop.format(sent[0], session));
        reply.addProperty("total_transaction_limit", rules.total_transaction_limit);
        reply.addProperty("total_transactions", String.valueOf((int) sent[1]));
        return reply;
    }

    /** Checks a transfer to a payee (account password, balance, limits) and mails the one-time password for it. */
    static JsonObject transfer(Request r) {
        Shop.Session session = r.session();
        Shop.Customer c = r.shop.customer(session);
        if (c == null) return guest();
        Shop.WalletRules rules = r.shop.catalog.wallet;
        if (!c.password.equals(r.field("password", ""))) return ShopServer.result(1, "Warning: Your password is wrong.");
        Shop.Customer to = r.shop.customerByEmail(r.field("receiver_email", ""));
        double amount = amount(r, session, "payee_amount");
        synchronized (c) {
            if (to == null || c.payees.stream().noneMatch(p -> p.customer_id == to.customer_id)) return ShopServer.result(1, "Add the receiver as a payee first.");
            if (Double.isNaN(amount) || amount < rules.min_transfer - 1e-9 || amount > rules.max_transfer + 1e-9) {
                return ShopServer.result(1, "Send between " + r.shop.format(rules.min_transfer, session) + " and " + r.shop.format(rules.max_transfer, session) + ".");
            }
            if (amount > c.walletBalance() + 1e-9) return ShopServer.result(1, "Your wallet balance is too low.");
            double[] sent = sent(c);
            if (sent[0] + amount > rules.total_amount_limit + 1e-9 || sent[1] >= rules.total_transaction_limit) {
                return ShopServer.result(1, "This transfer is over your wallet's limits.");
            }
            return sendOtp(r, c, "transfer", to.email, amount);
        }
    }

    static JsonObject confirmTransfer(Request r) {
        Shop.Session session = r.session();
        Shop.Customer c = r.shop.customer(session);
        if (c == null) return guest();
        Shop.Customer to;
        double amount;
        synchronized (c) {
            Shop.Otp otp = checkOtp(r, c, "transfer");
            if (otp == null) return ShopServer.result(1, "The one-time password is wrong or has expired.");
            if (otp.amount > c.walletBalance() + 1e-9) return ShopServer.result(1, "Your wallet balance is too low.");
            to = r.shop.customerByEmail(otp.email);
            amount = otp.amount;
            Shop.WalletEntry out = entry(0, -amount, "Sent to " + to.firstname + " " + to.lastname);
            out.status = "Transferred";
            c.wallet.add(out);
        }
        synchronized (to) {
            Shop.WalletEntry in = entry(0, amount, "Received from " + c.firstname + " " + c.lastname);
            in.status = "Received";
            to.wallet.add(in);
        }
        r.shop.mail.add(new Shop.Mail(to.email, "Wallet money received", c.firstname + " " + c.lastname + " sent you " + r.shop.format(amount, session) + "."));
        return ShopServer.result(0, r.shop.format(amount, session) + " sent to " + to.firstname + " " + to.lastname + ".");
    }

    static JsonObject bankDetails(Request r) {
        Shop.Customer c = r.shop.customer(r.session());
        if (c == null) return guest();
        for (String f : new String[] {"bank_name", "bank_account_name", "bank_account_number"}) {
            if (r.field(f, "").isBlank()) return ShopServer.result(1, f.replace('_', ' ') + " required!");
        }
        synchronized (c) {
            for (String f : BANK_FIELDS) c.bank.put(f, r.field(f, "").trim());
            c.bank.put("wallet_bank_id", r.field("wallet_bank_id", "1"));
        }
        return ShopServer.result(0, "Your bank details have been saved.");
    }
}
