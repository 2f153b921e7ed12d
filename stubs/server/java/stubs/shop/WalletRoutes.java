/*
 * Stands in for the shop API's wallet routes (wallet/*) and the wallet's part in checkout: each
 * customer's balance with its credit and debit records, adding money (a top-up product put in the
 * session's cart, credited when its order is placed), bank details, payees confirmed with an OTP,
 * transfers to a payee confirmed with an OTP (both balances move), and paying part or all of an
 * order from the wallet. OTPs go out by mail: the server keeps the mails it sent in Wallets.outbox.
 * Part of the stand-in server in stubs/server.
 */
package stubs.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.shop.ShopServer.Handler;
import stubs.shop.ShopServer.Request;

public final class WalletRoutes {
    private WalletRoutes() {}

    static final double MIN_AMOUNT = 1, MAX_AMOUNT = 1000;
    static final int OTP_SECONDS = 60;
    static final String TERMS = "<p>Money in your wallet can pay for any order, in part or in full, and can be sent to a payee you have added.</p>"
            + "<p>Money added to the wallet is credited once its order is placed. Wallet money cannot be withdrawn as cash.</p>";

    /** One credit or debit record. Amounts are in the default currency. */
    public static final class Entry {
        public final String orderId, date, desc, status;
        public final double amount;

        Entry(String orderId, double amount, String desc) {
            this.orderId = orderId;
            this.amount = amount;
            this.desc = desc;
            this.date = LocalDate.now().toString();
            this.status = "Complete";
        }
    }

    public static final class Payee {
        public final int id, customerId;
        public final String email, name, dateAdded;

        public Payee(int id, Accounts.Customer c) {
            this.id = id;
            this.customerId = c.customer_id;
            this.email = c.email;
            this.name = c.name();
            this.dateAdded = LocalDate.now().toString();
        }
    }

    /** An OTP sent and not yet used: for adding a payee, or for a transfer of amount. */
    static final class Otp {
        final String code, email;
        final double amount;
        final long expires;

        Otp(String code, String email, double amount) {
            this.code = code;
            this.email = email;
            this.amount = amount;
            this.expires = System.currentTimeMillis() + OTP_SECONDS * 1000L;
        }
    }

    public static final class Wallet {
        public double balance;
        public final List<Entry> credits = new CopyOnWriteArrayList<>(), debits = new CopyOnWriteArrayList<>();
        public final Map<String, String> bank = new HashMap<>();
        public final List<Payee> payees = new CopyOnWriteArrayList<>();
        Otp payeeOtp, transferOtp;

        synchronized void credit(double amount, String orderId, String desc) {
            balance += amount;
            credits.add(0, new Entry(orderId, amount, desc));
        }

        synchronized void debit(double amount, String orderId, String desc) {
            balance -= amount;
            debits.add(0, new Entry(orderId, amount, desc));
        }
    }

    public static final class Mail {
        public final String to, subject, body;

        Mail(String to, String subject, String body) {
            this.to = to;
            this.subject = subject;
            this.body = body;
        }
    }

    /** The wallet state of one shop. */
    public static final class Wallets {
        final Map<Integer, Wallet> byCustomer = new HashMap<>();
        /** The mails the shop sent (OTPs), newest last. */
        public final List<Mail> outbox = new CopyOnWriteArrayList<>();
        /** Session -> amount of the wallet put on its pending order. */
        final Map<Shop.Session, Double> toUse = Collections.synchronizedMap(new WeakHashMap<>());
        final List<Integer> topUpProducts = new CopyOnWriteArrayList<>();
        int nextPayeeId = 1;

        public synchronized Wallet of(int customerId) {
            return byCustomer.computeIfAbsent(customerId, id -> {
                Wallet w = new Wallet();
                if (id == 1) { // the seeded customer's history
                    w.credit(150, "", "Money added to the wallet");
                    w.debit(30, "1", "Paid for order #1");
                }
                return w;
            });
        }
    }

    private static final Map<Shop, Wallets> WALLETS = Collections.synchronizedMap(new WeakHashMap<>());
    private static final SecureRandom RANDOM = new SecureRandom();

    public static Wallets wallets(Shop shop) {
        return WALLETS.computeIfAbsent(shop, k -> new Wallets());
    }

    static void register(Map<String, Handler> routes) {
        routes.put("wallet/getWalletDetail", WalletRoutes::details);
        routes.put("wallet/AddWalletMoney", WalletRoutes::addMoney);
        routes.put("wallet/updateBankDetails", WalletRoutes::updateBank);
        routes.put("wallet/wallatPayeeList", WalletRoutes::payees);
        routes.put("wallet/walletAddPayee", WalletRoutes::addPayee);
        routes.put("wallet/confirmPayee", WalletRoutes::confirmPayee);
        routes.put("wallet/deletePayeeList", WalletRoutes::deletePayee);
        routes.put("wallet/walletTransferMoney", WalletRoutes::transfer);
        routes.put("wallet/confirmTransfer", WalletRoutes::confirmTransfer);
        routes.put("wallet/useWallet", WalletRoutes::useWallet);
        Handler step = routes.get("checkout/checkout"), place = routes.get("checkout/confirmOrder");
        if (step != null) routes.put("checkout/checkout", r -> checkoutStep(r, step));
        if (place != null) routes.put("checkout/confirmOrder", r -> placeOrder(r, place));
    }

    /** The logged-in customer of the request's session, or null for a guest. */
    private static Accounts.Customer customer(Request r) {
        return r.shop.accounts.customer(r.session().customerId);
    }

    private static JsonObject loginFirst() {
        return ShopServer.result(1, "Warning: Please log in to use your wallet.");
    }

    /** An amount typed in the session's currency, in the default currency; NaN when it is no number. */
    private static double amount(Request r, String field) {
        try {
            double typed = Double.parseDouble(r.field(field, "").trim());
            return typed / r.shop.currency(r.session().currency).value;
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static String limitWarning(Request r) {
        Shop.Session s = r.session();
        return "Enter an amount between " + r.shop.format(MIN_AMOUNT, s) + " and " + r.shop.format(MAX_AMOUNT, s) + ".";
    }

    static JsonObject details(Request r) {
        Accounts.Customer c = customer(r);
        if (c == null) return loginFirst();
        Shop.Session s = r.session();
        Wallet w = wallets(r.shop).of(c.customer_id);
        JsonObject record = new JsonObject();
        double in = 0, out = 0;
        JsonArray credits = new JsonArray(), debits = new JsonArray();
        for (Entry e : w.credits) { credits.add(entry(r, e)); in += e.amount; }
        for (Entry e : w.debits) { debits.add(entry(r, e)); out += e.amount; }
        record.add("credits", credits);
        record.add("debits", debits);
        record.addProperty("credit_count", credits.size());
        record.addProperty("debit_count", debits.size());
        record.addProperty("total_credits", r.shop.format(in, s));
        record.addProperty("total_debits", r.shop.format(out, s));
        record.addProperty("data_terms", TERMS);
        record.addProperty("min_amount", r.shop.format(MIN_AMOUNT, s));
        record.addProperty("max_amount", r.shop.format(MAX_AMOUNT, s));
        record.addProperty("limit_warning", limitWarning(r));
        record.addProperty("balance", r.shop.format(w.balance, s));
        record.addProperty("wallet_bank_id", "1");
        for (String key : new String[] {"bank_name", "bank_branch_number", "bank_account_number", "bank_account_name", "bank_swift_code"}) {
            record.addProperty(key, w.bank.getOrDefault(key, ""));
        }
        JsonObject reply = ShopServer.result(0, "");
        reply.add("walletRecord", record);
        return reply;
    }

    private static JsonObject entry(Request r, Entry e) {
        JsonObject o = new JsonObject();
        o.addProperty("order_id", e.orderId);
        o.addProperty("amount", r.shop.format(e.amount, r.session()));
        o.addProperty("status", e.status);
        o.addProperty("date", e.date);
        o.addProperty("desc", e.desc);
        return o;
    }

    /** Puts a top-up of the amount in the cart (replacing an earlier one); it is credited when the order is placed. */
    static JsonObject addMoney(Request r) {
        Accounts.Customer c = customer(r);
        if (c == null) return loginFirst();
        double amount = amount(r, "amount");
        if (Double.isNaN(amount) || amount < MIN_AMOUNT || amount > MAX_AMOUNT) return ShopServer.result(1, limitWarning(r));
        Wallets wallets = wallets(r.shop);
        Shop.Product p = new Shop.Product();
        synchronized (r.shop.catalog) {
            p.product_id = 900000 + wallets.topUpProducts.size() + 1;
            p.name = "Wallet Money";
            p.model = "wallet";
            p.description = "Money added to " + c.name() + "'s wallet";
            p.price = Math.round(amount * 100) / 100.0;
            p.quantity = 1;
            p.date_added = LocalDate.now().toString();
            r.shop.catalog.products.add(p);
            wallets.topUpProducts.add(p.product_id);
        }
        Shop.Session s = r.session();
        synchronized (s) {
            s.cart.removeIf(line -> wallets.topUpProducts.contains(line.productId));
            s.cart.add(new Shop.CartLine(String.valueOf(p.product_id), p.product_id, 1, new java.util.TreeMap<>()));
        }
        JsonObject reply = ShopServer.result(0, r.shop.format(p.price, s) + " for your wallet is in your cart. Check out to add it.");
        reply.addProperty("cart", s.cartCount());
        reply.addProperty("items_price", r.shop.format(p.price, s));
        reply.addProperty("total", r.shop.format(CheckoutRoutes.subTotal(r, s), s));
        return reply;
    }

    static JsonObject updateBank(Request r) {
        Accounts.Customer c = customer(r);
        if (c == null) return loginFirst();
        if (r.field("bank_name", "").isBlank() || r.field("bank_account_number", "").isBlank()) {
            return ShopServer.result(1, "Warning: Bank name and account number are required!");
        }
        Wallet w = wallets(r.shop).of(c.customer_id);
        synchronized (w) {
            for (String key : new String[] {"bank_name", "bank_branch_number", "bank_account_number", "bank_account_name", "bank_swift_code"}) {
                w.bank.put(key, r.field(key, "").trim());
            }
        }
        return ShopServer.result(0, "Success: Your bank details have been saved.");
    }

    static JsonObject payees(Request r) {
        Accounts.Customer c = customer(r);
        if (c == null) return loginFirst();
        List<Payee> all = new ArrayList<>(wallets(r.shop).of(c.customer_id).payees);
        int limit = Math.max(1, r.intField("limit", 10)), page = Math.max(1, r.intField("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) {
            Payee p = all.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("wallet_payee_id", String.valueOf(p.id));
            o.addProperty("customer_id", String.valueOf(p.customerId));
            o.addProperty("payee_email", p.email);
            o.addProperty("date_added", p.dateAdded);
            o.addProperty("name", p.name);
            list.add(o);
        }
        JsonObject reply = ShopServer.result(0, all.isEmpty() ? "You have not added a payee yet." : "");
        reply.add("payee", list);
        reply.addProperty("total_payee", all.size());
        return reply;
    }

    /** Mails a fresh OTP to the customer and answers with how long it holds. */
    private static JsonObject sendOtp(Request r, Accounts.Customer c, String purpose, String code) {
        wallets(r.shop).outbox.add(new Mail(c.email, "Your OTP", "Your OTP to " + purpose + " is " + code + ". It expires in " + OTP_SECONDS + " seconds."));
        JsonObject reply = ShopServer.result(0, "An OTP has been sent to " + c.email + ".");
        reply.addProperty("otp_duration", String.valueOf(OTP_SECONDS));
        return reply;
    }

    private static String newCode() {
        return String.format("%06d", RANDOM.nextInt(1_000_000));
    }

    private static Payee payee(Wallet w, String email) {
        for (Payee p : w.payees) if (p.email.equalsIgnoreCase(email.trim())) return p;
        return null;
    }

    static JsonObject addPayee(Request r) {
        Accounts.Customer c = customer(r);
        if (c == null) return loginFirst();
        String email = r.field("payee_email", "").trim();
        Accounts.Customer payee = email.isEmpty() ? null : r.shop.accounts.customerByEmail(email);
        if (payee == null) return ShopServer.result(1, "Warning: No customer has the e-mail " + email + ".");
        if (payee.customer_id == c.customer_id) return ShopServer.result(1, "Warning: You cannot add yourself as a payee.");
        Wallet w = wallets(r.shop).of(c.customer_id);
        if (payee(w, email) != null) return ShopServer.result(1, "Warning: " + payee.email + " is already your payee.");
        String code = newCode();
        synchronized (w) { w.payeeOtp = new Otp(code, payee.email, 0); }
        return sendOtp(r, c, "add " + payee.email + " as a payee", code);
    }

    /** The pending OTP if it is for this e-mail, matches and has not expired; otherwise null (a message says why in reason[0]). */
    private static Otp check(Otp otp, String email, String code, String[] reason) {
        if (otp == null || !otp.email.equalsIgnoreCase(email.trim())) reason[0] = "Warning: No OTP was sent for " + email + ".";
        else if (System.currentTimeMillis() > otp.expires) reason[0] = "Warning: The OTP has expired, please resend it.";
        else if (!otp.code.equals(code.trim())) reason[0] = "Warning: Wrong OTP!";
        else return otp;
        return null;
    }

    static JsonObject confirmPayee(Request r) {
        Accounts.Customer c = customer(r);
        if (c == null) return loginFirst();
        Wallets wallets = wallets(r.shop);
        Wallet w = wallets.of(c.customer_id);
        String[] reason = new String[1];
        synchronized (w) {
            Otp otp = check(w.payeeOtp, r.field("payee_email", ""), r.field("otp", ""), reason);
            if (otp == null) return ShopServer.result(1, reason[0]);
            w.payeeOtp = null;
            Accounts.Customer payee = r.shop.accounts.customerByEmail(otp.email);
            if (payee(w, otp.email) == null) {
                synchronized (wallets) { w.payees.add(new Payee(wallets.nextPayeeId++, payee)); }
            }
            return ShopServer.result(0, "Success: " + payee.name() + " has been added to your payees.");
        }
    }

    static JsonObject deletePayee(Request r) {
        Accounts.Customer c = customer(r);
        if (c == null) return loginFirst();
        Wallet w = wallets(r.shop).of(c.customer_id);
        String id = r.field("wallet_payee_id", "");
        if (!w.payees.removeIf(p -> String.valueOf(p.id).equals(id))) return ShopServer.result(1, "Warning: No such payee.");
        return ShopServer.result(0, "Success: The payee has been deleted.");
    }

    static JsonObject transfer(Request r) {
        Accounts.Customer c = customer(r);
        if (c == null) return loginFirst();
        Wallet w = wallets(r.shop).of(c.customer_id);
        Payee payee = payee(w, r.field("receiver_email", ""));
        if (payee == null) return ShopServer.result(1, "Warning: Money can only be sent to one of your payees.");
        double amount = amount(r, "payee_amount");
        if (Double.isNaN(amount) || amount <= 0) return ShopServer.result(1, "Warning: Enter the amount to send.");
        if (amount > w.balance + 1e-9) {
            return ShopServer.result(1, "Warning: Your wallet holds only " + r.shop.format(w.balance, r.session()) + ".");
        }
        if (!c.password.equals(r.field("password", ""))) return ShopServer.result(1, "Warning: Wrong password!");
        String code = newCode();
        synchronized (w) { w.transferOtp = new Otp(code, payee.email, amount); }
        return sendOtp(r, c, "send " + r.shop.format(amount, r.session()) + " to " + payee.email, code);
    }

    static JsonObject confirmTransfer(Request r) {
        Accounts.Customer c = customer(r);
        if (c == null) return loginFirst();
        Wallets wallets = wallets(r.shop);
        Wallet w = wallets.of(c.customer_id);
        String[] reason = new String[1];
        Otp otp;
        synchronized (w) {
            otp = check(w.transferOtp, r.field("payee_email", ""), r.field("otp", ""), reason);
            if (otp == null) return ShopServer.result(1, reason[0]);
            w.transferOtp = null;
            if (otp.amount > w.balance + 1e-9) return ShopServer.result(1, "Warning: Your wallet holds only " + r.shop.format(w.balance, r.session()) + ".");
            Accounts.Customer receiver = r.shop.accounts.customerByEmail(otp.email);
            w.debit(otp.amount, "", "Sent to " + receiver.name());
            wallets.of(receiver.customer_id).credit(otp.amount, "", "Received from " + c.name());
        }
        return ShopServer.result(0, "Success: " + r.shop.format(otp.amount, r.session()) + " has been sent to " + otp.email + ".");
    }

    /** The session's order total before the wallet: cart, coupon, voucher and the chosen shipping. */
    private static double orderTotal(Request r, Shop.Session s) {
        CheckoutRoutes.Checkout c = CheckoutRoutes.checkout(s);
        Object[] ship = c.shippingMethod == null ? null : CheckoutRoutes.shippingMethods(r, s).get(c.shippingMethod);
        List<Object[]> rows = CheckoutRoutes.totals(r, s, ship == null ? null : (Double) ship[1], ship == null ? null : (String) ship[0]);
        return (Double) rows.get(rows.size() - 1)[1];
    }

    private static JsonArray paymentMethods() {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> e : CheckoutRoutes.paymentMethods().entrySet()) {
            JsonObject m = new JsonObject();
            m.addProperty("code", e.getKey());
            m.addProperty("title", e.getValue());
            list.add(m);
        }
        return list;
    }

    /** isWallet 1: the wallet pays what it can; the methods left are those for the rest (none when it pays all). */
    static JsonObject useWallet(Request r) {
        Accounts.Customer c = customer(r);
        if (c == null) return loginFirst();
        Shop.Session s = r.session();
        Wallet w = wallets(r.shop).of(c.customer_id);
        JsonObject reply = ShopServer.result(0, "");
        if (!r.field("isWallet", "0").equals("1")) {
            reply.addProperty("warning", "");
            reply.add("payment_methods", paymentMethods());
            return reply;
        }
        double total = orderTotal(r, s), used = Math.min(Math.max(w.balance, 0), total);
        if (used >= total) {
            reply.addProperty("warning", "Your wallet pays the whole order (" + r.shop.format(total, s) + ").");
            reply.add("payment_methods", new JsonArray());
        } else {
            reply.addProperty("warning", r.shop.format(used, s) + " is paid from your wallet; choose how to pay the remaining "
                    + r.shop.format(total - used, s) + ".");
            reply.add("payment_methods", paymentMethods());
        }
        return reply;
    }

    /**
     * checkout/checkout with the wallet: the payment step offers the wallet to a customer with money
     * in it; the confirm step with wallet "true" puts the wallet on the order (all of it when the
     * wallet pays the whole order and no other method is given).
     */
    static JsonObject checkoutStep(Request r, Handler step) {
        String function = r.field("function", "");
        Accounts.Customer c = customer(r);
        Shop.Session s = r.session();
        Wallets wallets = wallets(r.shop);
        if (function.equals("confirm")) {
            wallets.toUse.remove(s);
            boolean wallet = c != null && r.field("wallet", "").equals("true");
            double used = wallet ? Math.min(Math.max(wallets.of(c.customer_id).balance, 0), orderTotal(r, s)) : 0;
            boolean paysAll = wallet && used >= orderTotal(r, s);
            if (paysAll) r.fields.put("payment_method", "cod"); // the step needs a method; the wallet stands in for it
            JsonObject reply = step.handle(r);
            if (used <= 0 || reply.get("error").getAsInt() != 0) return reply;
            wallets.toUse.put(s, used);
            CheckoutRoutes.Checkout checkout = CheckoutRoutes.checkout(s);
            if (paysAll) {
                checkout.pending.payment_method = "Wallet";
                reply.addProperty("payment_method", "Wallet");
            }
            JsonArray totals = reply.getAsJsonArray("totals");
            JsonObject last = totals.remove(totals.size() - 1).getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("title", "Wallet");
            row.addProperty("text", r.shop.format(-used, s));
            totals.add(row);
            last.addProperty("text", r.shop.format(orderTotal(r, s) - used, s));
            totals.add(last);
            return reply;
        }
        JsonObject reply = step.handle(r);
        if (function.equals("paymentMethod") && c != null && reply.get("error").getAsInt() == 0) {
            Wallet w = wallets.of(c.customer_id);
            JsonObject system = new JsonObject();
            system.addProperty("code", "wallet");
            system.addProperty("sort_order", "0");
            system.addProperty("status", w.balance > 0 ? 1 : 0);
            system.addProperty("terms", TERMS);
            system.addProperty("title", "Wallet balance: " + r.shop.format(w.balance, s));
            reply.getAsJsonObject("paymentMethods").add("wallet_system", system);
        }
        return reply;
    }

    /** Placing the order takes the wallet's part from the balance and credits the wallet with any top-up in it. */
    static JsonObject placeOrder(Request r, Handler place) {
        Shop.Session s = r.session();
        Accounts.Order order = CheckoutRoutes.checkout(s).pending;
        JsonObject reply = place.handle(r);
        Wallets wallets = wallets(r.shop);
        Double used = wallets.toUse.remove(s);
        if (order == null || reply.get("error").getAsInt() != 0 || order.customer_id == 0) return reply;
        Wallet w = wallets.of(order.customer_id);
        if (used != null) w.debit(Math.min(used, w.balance), String.valueOf(order.order_id), "Paid for order #" + order.order_id);
        for (Accounts.OrderProduct p : order.products) {
            if (wallets.topUpProducts.contains(p.product_id)) {
                w.credit(p.price * p.quantity, String.valueOf(order.order_id), "Money added to the wallet, order #" + order.order_id);
            }
        }
        return reply;
    }
}
