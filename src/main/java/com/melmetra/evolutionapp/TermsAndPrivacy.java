/*
 * Builds two fixed HTML pages, a privacy policy and a terms-of-service text, and hands each back
 * as one string for display. Both public methods wrap their own body text between the shared
 * HEADER and FOOT constants. HEADER opens the html, body and styled div elements and FOOT closes
 * them, so any page body must sit between the two. Nothing is read or changed at run time: the
 * methods are static, take no arguments, share only these constants, and can be called in any
 * order or not at all.
 */
package com.melmetra.evolutionapp;

/**
 * Returns the HTML for the terms and conditions, and privacy policy
 */
public class TermsAndPrivacy {

    /**
     * Holds the document prologue and a small stylesheet, and deliberately ends inside an open div
     * of class a. Every body appended after it therefore inherits the 26px font size from the
     * div.a rule, headings included, since both pages mark headings as strong text inside p
     * elements rather than h elements. The embedded newlines only break lines in the produced
     * source, because HTML treats them as whitespace. For example, HEADER + "<p>x</p>" + FOOT
     * gives a complete page whose single paragraph renders at 26px. A size change here resizes
     * both pages at once.
     */
    private static final String HEADER="<!DOCTYPE html>" +
            "<html>" +
            " <head><style>\n" +
            "div.a {\n" +
            "  font-size: 26px;" +
            "} .center {\n" +
            "  text-align: center;\n" +
            "}" +
            "u {   text-decoration: underline;}" +
            "</style> </head><body> <div class=\"a\">\n";
    /**
     * Closes, in reverse order, the three elements HEADER leaves open: the div, then body, then
     * html. It closes nothing else, so each body placed between HEADER and FOOT must close its own
     * elements. The policy and terms bodies do this for every p, ul, ol, li and center they open.
     * An element left open in a body would end up nested across these closing tags, and how it
     * renders would then depend on the parser's error recovery rather than on this markup. Edits
     * that add markup to either body should keep their tags balanced for that reason.
     */
    private static final String FOOT="</div></body> </html>";

    /**
     * Returns HEADER, the policy body and FOOT joined together. Every operand is a string literal
     * or a static final String constant, so the Java language folds the whole sum into one
     * constant at compile time. That constant is interned, so each call returns the same String
     * instance: two calls compare equal even with ==, and no concatenation runs when the method is
     * called. The sharing cases use an unordered ul list, so they render as bullets, not numbers.
     * Adding any non-constant operand, such as a method call, would turn this into a new
     * concatenation on every call.
     */
    public static String getPolicy(){return HEADER+ "<center> <p><strong>Privacy Policy</strong></p></center>\n" +
            "<p>This Privacy Policy applies to your use of the OATI EVolution&trade; mobile application (&ldquo;App&rdquo;), and EVolution&trade;" +
            " Charging Stations provided to the user (&ldquo;you&rdquo;) " +
            "by Open Access Technology International, Inc. (&ldquo;OATI&rdquo;)," +
            " and SmartGuard, LLC (&ldquo;SmartGuard&rdquo;) (referred to herein as " +
            "&ldquo;OATI&rdquo;, &ldquo;SmartGuard&rdquo;, &ldquo;Company&rdquo;," +
            " &ldquo;we&rdquo;, &ldquo;us&rdquo;, or &ldquo;our&rdquo;).&nbsp; &nbsp;&nbsp;&nbsp;</p>\n" +
            "<p><strong>Policy Changes </strong></p>\n" +
            "<p>We reserve the right to change and update this Privacy Policy at any time without notice. Any changes will become" +
            " effective when we post the revised Privacy Policy on the App. Please check this page for any " +
            "updates to the Privacy Policy. If any changes that affect your personally identifiable information are made, we" +
            " will notify you of such changes. If you do not agree with the changes, you must stop using our App and services. " +
            "We will consider your continued use to be acceptance of any change.</p>\n" +
            "<p><strong>Information Collection </strong></p>\n" +
            "<p>We collect different types of information through the App and services to improve your experience using the App. We receive " +
            "certain types of information including information about your electric vehicle, phone, and online activities " +
            "whenever you use our services. When you use our App, we may collect your devices&rsquo; IP address, date and time" +
            " of your use, the type of your mobile device&rsquo;s operating system, your location, and the specific services used. " +
            "&nbsp;When you use our charging services, we may collect the location of the network charging station you use," +
            " the time and date of your access of the charging network, the duration of your charging session, how much" +
            " power you consume during a charging session, and information about your vehicle that help us identify it and the charge" +
            " status of your battery at the beginning and end of your charging station.</p>\n" +
            "<p>When you create your user in our App, we collect certain information from you such as name, email address, credit card or other form" +
            " of payment, type of EV owned, etc. This information that can specifically identify you is known as &ldquo;User Information&rdquo; in " +
            "this privacy policy. We maintain your User Information in order to best serve you. We only collect User Information that you provide us or" +
            " provide us permission to collect.</p>\n" +
            "<p>When you use a credit card to pay for charging, please keep in mind that a third-party payment provider will process your" +
            " payment. We will only store the last four digits of your credit card number, the expiration date, and the security code. We " +
            "may use the personal data you provide to prevent, detect, and investigate fraud, and to enforce the terms and conditions of the " +
            "App. We may share certain information with service providers involved in mobile payments, including but not limited to unique identifier, device " +
            "type, geo-location information, connection information, and mobile network information.</p>\n" +
            "<p>We may occasionally use your User Information to send notices about our Services, your account, or changes to our " +
            "Terms and Conditions, and Privacy Policy. You may not opt out of receiving these specific types of communications. We" +
            " may collect information via online surveys or polls. Participation in these voluntary and you may opt out of receiving" +
            " these types of communications.</p>\n" +
            "<p>We may also collect and analyze information on patterns of usage of the services. We may use this information to improve our " +
            "services. Some of this information is automatically collected through systems or tracking tools such as cookies, tracking pixels, and web beacons.</p>\n" +
            "<p>We may analyze and compile information on patterns of use of the App and services. This information is collected in aggregate form, without identifying any user individually." +
            " We may use this information to improve the App and services. We may also provide this information to third parties for marketing purposes.</p>\n" +
            "<p>Our services are intended for adult users, and EVolution&trade; does not intentionally collect personal information from anyone under 18 years " +
            "of age. If you are under the age of 18, you are not authorized to use our App or services.</p>\n" +
            "<p><strong>Cookies </strong></p>\n" +
            "<p>We use cookies and similar technologies that collect and store information when you use our App. We use cookies to provide users an enhanced experience" +
            " using the App as well as web analytics tools to analyze your use of the App and services.</p>\n" +
            "<p><strong>Sharing of Information </strong></p>\n" +
            "<p>With the exception of authorized Owners and operators of EVolution&trade; Charging Stations, we will not sell or provide your personal information to third parties.</p>\n" +
            "<p>In general, we do not share your User Information with third parties in a way that would personally identify you. " +
            "However under the following circumstances we may share this information:</p>\n" +
            "<ul>\n" +
            "    <li>When we are legally obligated to disclose information to comply with the law, an order from a court with" +
            " jurisdiction, or a regulatory agency</li>\n" +
            "    <li>In the event that all or substantially all of our assets are transferred through sale, merger, acquisition," +
            " bankruptcy, or any other change of corporate control</li>\n" +
            "    <li>As part of a sale, merger, or acquisition of some or all of our assets</li>\n" +
            "    <li>In the event of insolvency, bankruptcy, or receivership in which your "+
            "personal information would be transferred to one of our business assets</li>\n" +
            "    <li>To assist with identify verification and to prevent fraud "+
            "and identity theft</li>\n" +
            "    <li>Bill collection</li>\n" +
            "    <li>To resolve customer disputes or questions</li>\n" +
            "</ul>\n" +
            "<p><strong>Data Privacy </strong></p>\n" +
            "<p>In order to protect the privacy of the data you transmit through our App or services, we use industry" +
            " standard, secure server software that encrypts your information that you input before it is sent to us" +
            ". We use standard industry practice to protect User Information against unauthorized users. However, no " +
            "data transmission or storage system can be guaranteed to be 100% secure and can be breached beyond our control and for which we are not responsible.</p>\n" +
            "<p><strong>Third Party Website Links </strong></p>\n" +
            "<p>The App may include links to third party sites. Accessing any other sites " +
            "linked to this App is at your own risk and we are not responsible for the " +
            "accuracy or reliability of any information, data, opinions, advice, or " +
            "statements made on these sites. These links do not imply an endorsement by us.</p>\n" +
            "<p><strong>User Information </strong></p>\n" +
            "<p>You are responsible to keep your User Information current and up to date. You can update your " +
            "User Information through the App.</p>\n" +
            "<p><strong>California Privacy Rights </strong></p>\n" +
            "<p>California Civil Code Section 1798.83 entitles California customers to request information concerning whether a business has disclosed " +
            "Personal Information to any third parties for the third parties&rsquo; direct marketing purposes. We will not sell or share such information " +
            "with third parties for their direct marketing purposes without your consent.</p>\n" +
            "<p><strong>Governing Law </strong></p>\n" +
            "<p>You agree that the App shall be deemed based in Minnesota and the App shall be deemed passive in that it does not give" +
            " rise to personal jurisdiction over us, either specific or general, in jurisdictions other than Minnesota. These terms shall be " +
            "governed by the internal substantive laws of the State of Minnesota, without respect to its conflict of laws principles. " +
            "Any claim or dispute between you and us that arises in whole or in part from the App shall be decided exclusively by a court of competent jurisdiction located in Hennepin County, Minnesota.</p>\n" +
            "<p><strong>Contact</strong></p>\n" +
            "<p>If you wish to request additional information or have questions, concerns, or complaints about our Privacy Policy may contact us through the App.</p>"+
    FOOT;}

    /**
     * Builds the terms page the same way as getPolicy, so the same rules apply: no input, always
     * the same non-null string, one constant expression under the class-file size limit, and
     * entities that only render when parsed as HTML. Paragraphs that hold only &nbsp; are there
     * for vertical space. An empty p element has no line of text and adds no blank line, while one
     * holding a hard space takes a full line. The ol list renders its own numbers, so items can be
     * reordered or added without renumbering by hand. Sections in capitals are typed in capitals
     * in the literal itself, and HEADER's stylesheet applies no case transform, so edits to that
     * wording must keep the casing by hand. The title is centred by the center element wrapped
     * around it rather than by a stylesheet rule, so changing HEADER's styles does not move it.
     */
    public static String getTerms(){return HEADER+ "<center><p><strong>OATI EVolution&trade; Terms and Conditions of Service</strong></p></center>\n" +
            "<p>These Terms and Conditions of Service (&ldquo;Terms&rdquo;) govern the use and services of the OATI EVolution&trade;" +
            " mobile application (&ldquo;App&rdquo;), and EVolution&trade; Charging Stations provided to the user (&ldquo;you&rdquo;)" +
            " by Open Access Technology International, Inc. (&ldquo;OATI&rdquo;), and SmartGuard, LLC (&ldquo;SmartGuard&rdquo;) " +
            "(referred to herein as &ldquo;OATI&rdquo;, &ldquo;SmartGuard&rdquo;, &ldquo;Company&rdquo;, &ldquo;we&rdquo;, &ldquo;us&rdquo;," +
            " or &ldquo;our&rdquo;).&nbsp;</p>\n" +
            "<p><strong>By using or accessing the App or Charging Stations, you confirm that you have read, understand, and agree to be bound by these Terms and any applicable laws." +
            " If you do not agree to these Terms, please do not use or access the App and Charging Stations.&nbsp; </strong></p>\n" +
            "<p>We reserve the right to edit and update these Terms in any way and at any time without notice. You are encouraged to check these Terms often for changes and updates. " +
            "All changes are effective immediately when they are posted on this page and apply to all use and access of the App and Charging Stations. " +
            "Your continued use of the App and Charging Stations confirm your acceptance to be bound by amended Terms. If you disagree with amended Terms, please stop using the App and" +
            " Charging Stations.&nbsp; You are encouraged to re-read this statement on a regular basis.</p>\n" +
            "<p><strong>User Account and Registration </strong></p>\n" +
            "<p>In order to use the App you must be over the age of 18 and register for an account with EVolution&trade;." +
            " It is strictly prohibited and a violation of these Terms for anyone under the age of 18 to use, access, or register" +
            " for the App. This App and Charging Stations are not available for any users whose accounts have previously been terminated by the Company.</p>\n" +
            "<p>&nbsp;</p>\n" +
            "<p>You are responsible to select a secure password for your account, and safeguard your credentials and mobile device.</p>\n" +
            "<p>&nbsp;</p>\n" +
            "<p>The use of the App is free, but your carrier&rsquo;s normal rates apply. " +
            "The App contains services and features that are available to certain devices. " +
            "By using the App, you agree that we may communicate with you by electronic means to your device.</p>\n" +
            "<p><strong>Modification and Termination of Account </strong></p>\n" +
            "<p>You can edit or modify your Account through the App.</p>\n" +
            "<p>If you take any of the below actions, we may permanently or temporarily terminate or suspend your access to the App without notice or liability.</p>\n" +
            "<ol>\n" +
            "    <li>Using the App and Charging Stations for anything other than its intended use or prohibiting other users " +
            "from using the App or Charging Stations for its intended use</li>\n" +
            "    <li>Using another person&rsquo;s user account, identity, personal information, or credit card, or other means, to access the App</li>\n" +
            "    <li>Copying, distributing, or disclosing any part of the App</li>\n" +
            "    <li>Conducting fraud</li>\n" +
            "    <li>Using automated systems such as robots, spiders, offline readers, or any other method that can cause/causes a server overload</li>\n" +
            "    <li>Any other action or activity that we deem unreasonable, in violation of these Terms, or against the intent of the use of the App.</li>\n" +
            "</ol>\n" +
            "<p>&nbsp;</p>\n" +
            "<p>We reserve the right not to disclose the reason why your access was suspended. " +
            "Upon termination you will continue to be bound by all provisions of these Terms, including,"+
            " without limitation, ownership, warranty disclaimers, indemnity, and limitations of liability.&nbsp;</p>\n" +
            "<p><strong>Support </strong></p>\n" +
            "<p>In the event of a technical issue please contact us through the App.&nbsp; Support hours are limited, and are "+
            "not for emergency or life threatening situations.&nbsp; Any support offered to you by a third party, such as the " +
            "party that owns the location where the Charging Station is installed, is in addition to our support, is not " +
            "affiliated with our support, and we make no representations about nor accept any responsibility for said third party support.&nbsp; " +
            "IN THE EVENT OF AN EMERGENCY OR ANY LIFE THREATENING SITUATION, YOU ARE RESPONSILE TO IMMEDIATELY CALL 911 IF IN THE UNITED STATES " +
            "(OR THE EMERGENCY NUMBER OF THE COUNTRY YOU ARE LOCATED IN) AND FOLLOW THE INSTRUCTIONS YOU ARE PROVIDED.&nbsp;</p>\n" +
            "<p><strong>Intellectual Property </strong></p>\n" +
            "<p>This App and its content, organization, graphics, design, features, functionality, and other matters are owned by us and are protected by applicable" +
            " international copyright, trademark, patent, trade secret, and other intellectual property or proprietary rights laws. Except as explicitly provided herein," +
            " you agree that under these Terms you are not granted a license and you shall not sell, license,&nbsp; rent, modify, distribute, copy, reproduce, transmit," +
            " publicly display, publicly perform, publish, adapt, edit,&nbsp; or create derivative works from any content in the App. You do not have ownership rights" +
            " to any content, document, or materials viewed through the App.</p>\n" +
            "<p>&nbsp;</p>\n" +
            "<p>&ldquo;EVolution&trade;&rdquo; and others are trademarks or registered service marks. " +
            "Except as explicitly provided herein, you may not use, reference, copy, or publish any registered service marks or trademarks owned by us.</p>\n" +
            "<p><strong>No Warranties</strong></p>\n" +
            "<p>THIS APP AND ITS SERVICES ARE PROVIDED ON AN &ldquo;AS IS&rdquo; AND &ldquo;AS AVAILABLE&rdquo; BASIS.&nbsp;" +
            " USE OF THIS APP, CHARGE STATIONS, AND ALL EVOLUTION&trade; SERVICES ARE AT YOUR OWN RISK. TO THE MAXIUMUM EXTENT" +
            " PERMITTED BY APPLICABLE LAWS, THIS APP AND ITS SERVICES, INCLUDING THE EVOLUTION&trade; CHARGING STATIONS AND RELATED EQUIPMENT," +
            " ARE PROVIDED WITHOUT WARRANTIES OF ANY KIND, WHETHER EXPRESS,&nbsp; IMPLIED, OR STATUTORY, INCLUDING, BUT NOT LIMITED TO, THE IMPLIED " +
            "WARRANTIES OF MERCHANTABILITY, FITNESS FOR A PARTICULAR PURPOSE, NON-INFRINGEMENT, AND ALL OTHER SIMILAR WARRANTIES.</p>\n" +
            "<p><strong>Limitation of Liability</strong></p>\n" +
            "<p>TO THE MAXIMUM EXTENT PERMITTED BY APPLICABLE LAW, IN NO EVENT SHALL WE, OUR AFFILIATES, AGENTS, DIRECTORS, " +
            "EMPLOYEES, SUPPLIERS OR LICENSORS BE LIABLE TO YOU FOR ANY DIRECT, INDIRECT, PUNITIVE, INCIDENTAL, SPECIAL, CONSEQUENTIAL OR" +
            " EXEMPLARY DAMAGES, INCIDENTAL OR CONSEQUENTIAL DAMAGES, INCLUDING WITHOUT LIMITATION DAMAGES FOR LOSS OF PROFITS, " +
            "GOODWILL, USE, DATA OR OTHER INTANGIBLE LOSSES, THAT RESULT FROM THE USE OF, OR INABILITY TO USE, THIS APP, THE CHARGING STATION, " +
            "AND/OR THE EVOLUTION&trade; SERVICE. UNDER NO CIRCUMSTANCES WILL WE BE RESPONSIBLE FOR ANY DAMAGE, LOSS OR INJURY RESULTING FROM HACKING, " +
            "TAMPERING OR OTHER UNAUTHORIZED ACCESS OR USE OF THE APP OR YOUR ACCOUNT OR THE INFORMATION CONTAINED THEREIN.</p>\n" +
            "<p>TO THE MAXIMUM EXTENT PERMITTED BY APPLICABLE LAW, WE ASSUME NO LIABILITY OR RESPONSIBILITY FOR ANY (I) " +
            "ERRORS, MISTAKES, OR INACCURACIES OF CONTENT; (II) PERSONAL INJURY, DEATH, OR PROPERTY DAMAGE, OF ANY NATURE " +
            "WHATSOEVER, RESULTING FROM YOUR ACCESS TO OR USE OF THE CHARGING STATIONS AND/OR THE APP; (III) ANY " +
            "UNAUTHORIZED ACCESS TO OR USE OF OUR SECURE SERVERS AND/OR ANY AND ALL INFORMATION STORED THEREIN; (IV) ANY " +
            "INTERRUPTION OR CESSATION OF TRANSMISSION TO OR FROM THE CHARGNING STATIONS AND/OR APP; (V) ANY BUGS, VIRUSES, " +
            "TROJAN HORSES, OR THE LIKE THAT MAY BE TRANSMITTED TO OR THROUGH OUR APP BY ANY THIRD PARTY; (VI) ANY ERRORS " +
            "OR OMISSIONS IN ANY CONTENT OR FOR ANY LOSS OR DAMAGE INCURRED AS A RESULT OF THE USE OF ANY CONTENT POSTED, " +
            "EMAILED, TRANSMITTED, OR OTHERWISE MADE AVAILABLE THROUGH THE APP; AND/OR (VII) USER CONTENT OR THE DEFAMATORY, " +
            "OFFENSIVE, OR ILLEGAL CONDUCT OF ANY THIRD PARTY. IN NO EVENT SHALL COMPANY, ITS AFFILIATES, AGENTS, DIRECTORS, " +
            "EMPLOYEES, SUPPLIERS, OR LICENSORS BE LIABLE TO YOU FOR ANY CLAIMS, PROCEEDINGS, LIABILITIES, OBLIGATIONS, DAMAGES, " +
            "LOSSES OR COSTS IN AN AMOUNT EXCEEDING THE AMOUNT YOU PAID TO COMPANY HEREUNDER.</p>\n" +
            "<p>THIS LIMITATION OF LIABILITY SECTION APPLIES WHETHER THE ALLEGED LIABILITY IS BASED ON CONTRACT, TORT, " +
            "NEGLIGENCE, STRICT LIABILITY, OR ANY OTHER BASIS, EVEN IF WE HAVE BEEN ADVISED OF OR OTHERWISE HAD REASON" +
            " TO KNOW OF THE POSSIBILITY OF SUCH DAMAGE. THE FOREGOING LIMITATION OF LIABILITY SHALL APPLY TO THE " +
            "FULLEST EXTENT PERMITTED BY LAW IN THE APPLICABLE JURISDICTION.</p>\n" +
            "<p><strong>Exclusive Remedy</strong></p>\n" +
            "<p>Your exclusive remedy for any claim relating to our breach of these Terms shall be for us, upon written " +
            "notice, to use commercially reasonable efforts to remedy the breach at our expense or at our choice, return the " +
            "fees paid to us for the services in the month during which the breach occurred and at our choice to terminate your User." +
            " This remedy is your sole and exclusive remedy with respect to any claims arising out of or related to charges.&nbsp;</p>\n" +
            "<p><strong>Assignment </strong></p>\n" +
            "<p>These Terms, and any rights and licenses granted hereunder, may not be transferred or assigned by you, " +
            "but may be assigned by us without restriction. Any attempted transfer or assignment in violation hereof shall be null and void.</p>\n" +
            "<p><strong>General </strong></p>\n" +
            "<p>You agree that the App shall be deemed based in Minnesota and the App shall be deemed passive in " +
            "that it does not give rise to personal jurisdiction over us, either specific or general, in jurisdictions other than Minnesota." +
            " These terms shall be governed by the internal substantive laws of the State of Minnesota, without respect to its conflict of laws principles." +
            " The application of the United Nations Convention on Contracts for the International Sale of Goods is expressly excluded. " +
            "Any claim or dispute between you and us that arises in whole or in part from the App shall be decided exclusively by a " +
            "court of competent jurisdiction located in Hennepin County, Minnesota.</p>\n" +
            "<p>These Terms, together with any amendments and any additional agreements you may enter into with us in connection with the " +
            "App, shall constitute the entire agreement between you and us concerning the App. If any provision of " +
            "these Terms is deemed invalid by a court of competent jurisdiction, the invalidity of such provision shall not" +
            " affect the validity of the remaining provisions of these Terms, which shall remain in full force and effect.</p>\n" +
            "<p>No waiver of any term of these Terms shall be deemed a further or continuing waiver of such term or any other term," +
            " and our failure to assert any right or provision under these Terms shall not constitute a waiver of such right or provision.</p>" +
            FOOT;}

}
